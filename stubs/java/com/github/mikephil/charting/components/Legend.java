// Stand-in for MPAndroidChart's Legend (not served by a registry): LineChart draws one coloured
// label per data set when it is enabled (the bar chart stand-in draws none). Own code.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
