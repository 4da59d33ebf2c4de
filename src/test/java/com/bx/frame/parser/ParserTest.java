/*
 * Checks Parser.getSingleton().getParserServiceEntity, which maps a reply string onto an entity
 * class. Typed fields are tested for a scalar, a list and a nested object. Empty input or a
 * non-numeric number must give null, and non-JSON text gives an entity with its defaults. A client
 * entity must send its request as JSON in a single "bxjson" text field of its HttpParams.
 */
package com.bx.frame.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bx.activity.entity.getInfo.UserSyncInfoService;
import com.bx.activity.entity.login.UserLoginClientEntity;
import com.bx.activity.entity.login.UserLoginServiceEntity;
import com.bx.activity.entity.main.ActivityList;
import com.bx.activity.entity.main.ActivityServiceEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {

    /**
     * The singleton is shared by every test here.
     */
    private final Parser parser = Parser.getSingleton();

    @Test
    public void replyBecomesEntity() {
        UserLoginServiceEntity login = parser.getParserServiceEntity(UserLoginServiceEntity.class,
                "{\"status\":\"4000101\",\"message\":\"密码错误\",\"results\":\"42\"}");
        assertEquals("4000101", login.getStatus());
        assertEquals("密码错误", login.getMessage());
        // "results" arrives as the string "42" and must come out as the int 42.
        assertEquals(42, login.getResults());

        ActivityServiceEntity list = parser.getParserServiceEntity(ActivityServiceEntity.class,
                "{\"status\":\"2000202\",\"results\":[{\"classifyId\":7,\"title\":\"登山\",\"free\":12.5}]}");
        ActivityList item = list.getResults().get(0);
        assertEquals(7, item.getClassifyId());
        assertEquals("登山", item.getTitle());
        assertEquals(12.5, item.getFree(), 0.001);

        // a profile whose age is still empty keeps what was read
        UserSyncInfoService info = parser.getParserServiceEntity(UserSyncInfoService.class,
                "{\"results\":{\"username\":\"小王\",\"age\":\"\"},\"status\":\"2000102\"}");
        assertEquals("小王", info.getResults().getUsername());
    }

    @Test
    public void emptyOrBrokenReplies() {
        // nothing to parse, or a number that is not one: callers get null
        assertNull(parser.getParserServiceEntity(UserLoginServiceEntity.class, ""));
        assertNull(parser.getParserServiceEntity(UserLoginServiceEntity.class, "{\"results\":\"abc\"}"));
        // text that is no JSON leaves the entity's defaults
        UserLoginServiceEntity html = parser.getParserServiceEntity(UserLoginServiceEntity.class, "<html>");
        // For "<html>", getResults keeps its default of -1 instead of giving null.
        assertEquals(-1, html.getResults());
    }

    @Test
    public void requestCarriesJsonInBxjson() throws Exception {
        UserLoginClientEntity client = new UserLoginClientEntity();
        client.setPhone("13800000000");
        client.setPassword("secret1");
        // The request travels as the text of "bxjson". It is parsed back to read the action set by
        // the entity and the phone and password set above.
        JSONObject sent = new JSONObject(client.getHttpParams().getTexts().get("bxjson"));
        assertEquals("1000101", sent.getString("action"));
        assertEquals("13800000000", sent.getString("phone"));
        assertEquals("secret1", sent.getString("password"));
        // Exactly one text field is sent, so phone and password do not also go as separate form
        // fields.
        assertEquals(1, client.getHttpParams().getTexts().size());
    }
}
