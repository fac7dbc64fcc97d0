// Stand-in for MPAndroidChart's Legend (not served by a registry). The bar chart stand-in draws no
// legend; the app only turns it off. Own code.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
