/*
 * Mutable holder for one UI element described by a type, an id, a label and a list of Option
 * entries, exposed through plain getters and setters whose snake_case names mirror the fields.
 */
package ua.renlalix.settings.model;

import java.util.List;

public class UIComponent {
    private String ui_type;
    private String ui_id;
    private String ui_label;
    private List<Option> ui_options;

    public String getUi_type() {
        return ui_type;
    }

    public void setUi_type(String ui_type) {
        this.ui_type = ui_type;
    }

    public String getUi_id() {
        return ui_id;
    }

    public void setUi_id(String ui_id) {
        this.ui_id = ui_id;
    }

    public String getUi_label() {
        return ui_label;
    }

    public void setUi_label(String ui_label) {
        this.ui_label = ui_label;
    }

    public List<Option> getUi_options() {
        return ui_options;
    }

    /**
     * Stores the given list reference itself, so getUi_options hands back that same list object.
     */
    public void setUi_options(List<Option> ui_options) {
        this.ui_options = ui_options;
    }

}
