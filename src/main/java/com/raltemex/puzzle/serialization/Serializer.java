package com.raltemex.puzzle.serialization;

/**
 * Turns objects into text and back.
 */
public interface Serializer<T> {

    String serialize(T object) throws SerializationException;

    T deserialize(String text) throws SerializationException;

    /**
     * Thrown when text can't be turned back into an object, or an object into text.
     */
    class SerializationException extends Exception {
        public SerializationException(String message, Throwable cause) {
            super(message, cause);
        }
    }

}
