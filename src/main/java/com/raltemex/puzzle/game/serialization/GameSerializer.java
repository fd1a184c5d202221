/*
 * Serializer specialised to write a GameStateBundle to text and read it back.
 */
package com.raltemex.puzzle.game.serialization;

import com.raltemex.puzzle.serialization.Serializer;

public interface GameSerializer extends Serializer<GameStateBundle> {
}
