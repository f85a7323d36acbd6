/*
 * Holds one pushed message as a tag, a message id and a raw JSON data string, which toObject
 * parses into whatever class the caller picks for that tag.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.message;

import cn.com.pg.paas.commons.sdk.doudian.util.DoudianUtils;

import com.alibaba.fastjson.JSON;

import lombok.Getter;
import lombok.Setter;

/**
 * 推送消息
 *
 */
@Getter
@Setter
public class DoudianPushData {

    /**
     * 推送的消息名称
     */
    private String tag;
    /**
     * 每次推送的唯一标识，可用于防重
     */
    private String msgId;
    /**
     * 实际的消息对象，由于消息数据结构会根据tag变更，可将data转成相应的对象
     */
    private String data;

    /**
     * The caller chooses tClass to match the tag, and nothing here checks that the two agree.
     */
    public <T> T toObject(final Class<T> tClass) {
        // Returns null rather than trying to parse data that DoudianUtils reports as empty.
        if (DoudianUtils.isEmpty(data)) {
            return null;
        }
        // fastjson fills tClass fields by matching JSON keys, and malformed JSON throws instead of
        // returning null.
        return JSON.parseObject(data, tClass);
    }

}
