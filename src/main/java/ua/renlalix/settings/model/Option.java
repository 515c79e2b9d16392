package ua.renlalix.settings.model;

/**
 * One choice of a "select" UI element: the value sent and the name shown (the spinner shows it
 * through toString).
 */
public class Option {
    private String option_val;
    private String option_name;

    public String getOption_val() {
        return option_val;
    }

    public void setOption_val(String option_val) {
        this.option_val = option_val;
    }

    public String getOption_name() {
        return option_name;
    }

    public void setOption_name(String option_name) {
        this.option_name = option_name;
    }

    @Override
    public String toString() {
        return option_name;
    }
}
