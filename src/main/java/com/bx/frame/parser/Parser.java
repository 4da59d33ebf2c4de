/*
 * Turns an encoded string into a filled-in entity. Callers reach one shared instance through the
 * synchronized lazy getter. Each parse method creates the entity class through its no-argument
 * constructor, decodes the input with BxDes, and passes the decoded text to the entity's
 * parserJson. The client and service methods follow the same path and differ only in the entity
 * base type they accept. The stored parser type is only kept and returned through its getter and
 * setter.
 */
package com.bx.frame.parser;

import android.text.TextUtils;
import android.util.Log;

public class Parser
{
    public enum ParserType
    {

        Json, Xml
    };
    
    private static Parser parser = null;

    private ParserType parserType = ParserType.Json;

    /**
     * 获取实例化对象
     * 
     * @return
     */
    public static synchronized Parser getSingleton()
    {
        // Because the getter is synchronized, two threads calling at once cannot each create their
        // own instance.
        if (null == parser)
        {
            parser = new Parser();
        }
        return parser;
    }

    private Parser()
    {
    }

    /**
     * 将Json解析成实体对象(客户端)
     * 
     * @param clientEntityClass
     * @param parserString
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T> T getParserClientEntity(Class<? extends ClientBaseEntity> clientEntityClass, String parserString)
    {
        ClientBaseEntity clientEntity = null;
        if (!TextUtils.isEmpty(parserString))
        {
            try
            {
                // The entity is created before decoding, so if decoding gives an empty string the
                // caller gets an empty entity, not null.
                clientEntity = clientEntityClass.newInstance();
                String item = BxDes.getSingleton().decode(parserString);
                if (!TextUtils.isEmpty(item))
                {
                    clientEntity.parserJson(item);
                }
                return (T) clientEntity;
            }
            catch (InstantiationException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // A failed parse yields no entity
            clientEntity = null;
        }
        // Reached with null when the input is null or empty, because no entity is created then;
        // also reached after any caught exception.
        return (T) clientEntity;
    }

    /**
     * 将Json解析成实体对象
     * 
     * @param serviceEntityClass
     * @param parserString
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T> T getParserServiceEntity(Class<? extends ServiceBaseEntity> serviceEntityClass, String parserString)
    {
        ServiceBaseEntity serviceEntity = null;
        if (!TextUtils.isEmpty(parserString))
        {
            try
            {
                // This works only if the class has an accessible no-argument constructor;
                // otherwise the exception is caught and null is returned.
                serviceEntity = serviceEntityClass.newInstance();
                String item = BxDes.getSingleton().decode(parserString);
                Log.i("item-->", item);
                if (!TextUtils.isEmpty(item))
                {
                    serviceEntity.parserJson(item);
                }
                return (T) serviceEntity;
            }
            catch (InstantiationException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // A failed parse yields no entity
            serviceEntity = null;
        }
        // As in the client method, an empty input string returns null and creates no entity.
        return (T) serviceEntity;
    }

    /**
     * 获取解析数据类型
     * 
     * @return parserType
     */
    public ParserType getParserType()
    {
        return parserType;
    }
    
    /**
      * 设置解析数据类型
      * @param parserType
     */
     public void setParserType(ParserType parserType)
     {
         this.parserType = parserType;
     }
}
