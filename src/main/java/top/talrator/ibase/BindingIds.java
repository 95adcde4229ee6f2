/*
 * Integer ids for bindable variables; ToastBinding.setVariable matches the message id against
 * these.
 */
package top.talrator.ibase;

public class BindingIds {
    public static final int all = 0;
    public static final int title = 1;
    public static final int message = 2;
}
