package com.bx.frame.parser;

/**
 * 报文加密开关. 代码中没有密钥和算法, 所以加密关闭: 报文以明文 JSON 收发
 */
public class BxDes {
    private static BxDes des = null;

    public static synchronized BxDes getSingleton() {
        if (null == des) {
            des = new BxDes();
        }
        return des;
    }

    private BxDes() {
    }

    public boolean isEnable() {
        return false;
    }

    public String encode(String text) throws Exception {
        return text;
    }

    public String decode(String text) throws Exception {
        return text;
    }
}
