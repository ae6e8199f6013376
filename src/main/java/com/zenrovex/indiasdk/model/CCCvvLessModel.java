/*
 * Read-only reply with a code, a message and a nested block whose single flag is kept as a string,
 * not a boolean.
 */
package com.zenrovex.indiasdk.model;

/**
 * Answer to the CVV-less lookup of a saved card.
 */
public class CCCvvLessModel {
    /**
     * Starts at -1, so a reply that never sets a code can be told apart from a code of 0.
     */
    private int code = -1;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String isCvvLessMidAllocated;

        public String getIsCvvLessMidAllocated() {
            return isCvvLessMidAllocated;
        }
    }
}
