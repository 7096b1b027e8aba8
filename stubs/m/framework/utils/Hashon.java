/*
 * Stand-in for the Hashon JSON helper of an outside framework, written from ADHelper's calls
 * alone; Android's org.json does the work. See README.
 */
package m.framework.utils;

import org.json.JSONObject;

import java.util.HashMap;

public class Hashon {
    /** The map as a JSON object string. */
    public String fromHashMap(HashMap<String, Object> map) {
        return new JSONObject(map).toString();
    }
}
