/*
 * Listener for a word list: clearing history, removing or picking a word, and hot words as raw
 * JSON.
 */
package com.x.mgpyh.callback;

public interface AuthCallback extends BaseCallback {
    void onClearHistoryClick();

    void onHotWordsLoaded(String wordsJson);

    void onRemoveWordClick(String word);

    void onWordClick(String word);
}
