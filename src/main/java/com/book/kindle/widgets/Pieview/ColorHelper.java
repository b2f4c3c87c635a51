package com.book.kindle.widgets.Pieview;

/**
 * Types shared by the pie chart and its data panel.
 */
public final class ColorHelper {

    /**
     * A view that lists the pie's slices; the pie keeps one in BasePieView.dataView.
     */
    public interface DataView {
    }
}
