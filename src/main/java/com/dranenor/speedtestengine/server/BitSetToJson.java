package com.dranenor.speedtestengine.server;

import java.util.ArrayList;
import java.util.BitSet;

import org.json.JSONObject;

/**
 * Serializes a BitSet as the list of indexes of its set bits.
 */
public class BitSetToJson {

    private static final String TAG = "BitSetToJason";
    protected final JsonHelper json;

    public BitSetToJson() {
        json = new JsonHelper(TAG);
    }

    /**
     * Returns null for a null or empty set. Example: bits 1 and 4 set give "bits": [1, 4].
     */
    public JSONObject toJson(BitSet bitSet) {
        if (bitSet == null || bitSet.isEmpty()) {
            return null;
        }

        JSONObject bsObj = json.objectWithClass(bitSet);

        // Note that JSONArray can't contain empty or null elements, for the bits we
        // need we will
        // only serialize the indexes of bits that are set, not the whole array.
        ArrayList<Integer> indexOfTheBitsSet = new ArrayList<Integer>();

        // nextSetBit returns -1 after the last set bit, which ends the loop.
        for (int i = bitSet.nextSetBit(0); i >= 0; i = bitSet.nextSetBit(i + 1)) {
            indexOfTheBitsSet.add(i);
        }

        json.putNonEmptyArray(bsObj, "bits", json.listToJson(indexOfTheBitsSet));
        return bsObj;
    }
}
