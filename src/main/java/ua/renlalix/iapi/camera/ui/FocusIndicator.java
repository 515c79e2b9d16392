package ua.renlalix.iapi.camera.ui;

/**
 * Интерфейс для сообщения пользователю о фокусировке
 * 
 */
public interface FocusIndicator {
	void showStart();
    void showSuccess();
    void showFail();
    /**
     * Resets whatever the other three calls displayed.
     */
    void clear();
}
