// Stands in for MPAndroidChart's Description (com.github.mikephil.charting), which no registry serves; the app only
// turns it off, and this chart draws no description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
