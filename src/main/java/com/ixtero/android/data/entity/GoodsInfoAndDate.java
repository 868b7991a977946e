package com.ixtero.android.data.entity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One goods record with the date it is listed under.
 */
public class GoodsInfoAndDate extends JsonParcelable {
    private String date;
    private GoodsInfo goodsinfo;

    public GoodsInfoAndDate() {
    }

    public GoodsInfoAndDate(String date, GoodsInfo goodsInfo) {
        this.date = date;
        this.goodsinfo = goodsInfo;
    }

    /**
     * Reads an object whose members (e.g. "buylist", "selllist") are arrays of date groups
     * {"date": "...", "list": [goods, ...]}, and returns for each member its goods in order, each
     * with the date of its group. Text that is not such an object gives an empty map.
     */
    public static Map<String, ArrayList<GoodsInfoAndDate>> parseFromJson(String json) {
        Map<String, ArrayList<GoodsInfoAndDate>> lists = new LinkedHashMap<>();
        JsonElement root;
        try {
            root = JsonParser.parseString(json == null ? "" : json);
        } catch (JsonParseException e) {
            return lists;
        }
        if (!root.isJsonObject()) {
            return lists;
        }
        Gson gson = new Gson();
        for (Map.Entry<String, JsonElement> member : root.getAsJsonObject().entrySet()) {
            if (!member.getValue().isJsonArray()) {
                continue;
            }
            ArrayList<GoodsInfoAndDate> rows = new ArrayList<>();
            for (JsonElement group : member.getValue().getAsJsonArray()) {
                if (!group.isJsonObject()) {
                    continue;
                }
                JsonElement date = group.getAsJsonObject().get("date");
                JsonElement goods = group.getAsJsonObject().get("list");
                if (goods == null || !goods.isJsonArray()) {
                    continue;
                }
                String dateText = date != null && date.isJsonPrimitive() ? date.getAsString() : "";
                for (JsonElement item : goods.getAsJsonArray()) {
                    rows.add(new GoodsInfoAndDate(dateText, gson.fromJson(item, GoodsInfo.class)));
                }
            }
            lists.put(member.getKey(), rows);
        }
        return lists;
    }

    public String getDate() {
        return date;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsinfo;
    }

    public static final Creator<GoodsInfoAndDate> CREATOR = creator(GoodsInfoAndDate.class);
}
