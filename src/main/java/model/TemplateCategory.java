/*
 * Read-only holder: no constructor or setter fills the fields, so they hold whatever the
 * deserialiser wrote, or null for a missing key.
 */
package model;

import java.util.List;

/**
 * One catalogue category as the config response lists it: its name and its items.
 */
public final class TemplateCategory {
    private String name;
    private List<TemplateItem> items;

    public String getName() {
        return name;
    }

    public List<TemplateItem> getItems() {
        return items;
    }
}
