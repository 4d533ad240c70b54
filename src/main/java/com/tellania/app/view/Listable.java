package com.tellania.app.view;

/**
 * Listable view
 * <p/>
 */
public interface Listable {

    /**
     * Label to display
     *
     * @return label
     */
    String getLabel();

}
