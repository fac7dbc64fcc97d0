// Stand-in for MPAndroidChart's Description (not served by a registry). The bar chart stand-in
// draws no description; the app only turns it off. Own code.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
