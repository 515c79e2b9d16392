package ua.renlalix.iapi.controls;

/**
 * Тип проверки полномочий
 */
public enum AccessType {
    /**
     * Пароль
     */
    PWD_ACCESS,
    /**
     * Одноразовый пароль
     */
    OTP_ACCESS,
    /**
     * Отсутствие проверки полномочий
     */
    NONE;
}
