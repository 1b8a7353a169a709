/*
 * Replacement for the lucky wheel library that Spin_And_Win was written against, which no registry
 * here serves: the app's own code, written from its callers. One slice of the wheel.
 */
package rubikstudio.library.model;

public class LuckyItem
{
    public String text;
    public int icon;
    public int color;
}
