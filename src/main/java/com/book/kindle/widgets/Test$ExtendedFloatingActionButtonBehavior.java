/*
 * Declares a generic CoordinatorLayout behavior for extended floating action buttons with no
 * overrides.
 */
package com.book.kindle.widgets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class Test$ExtendedFloatingActionButtonBehavior<T extends ExtendedFloatingActionButton> extends CoordinatorLayout.Behavior<T> {  }
