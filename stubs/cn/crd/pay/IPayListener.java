// Stand-in for the VsPay payment SDK (cn.crd), a vendor jar not served by Maven: the payment
// result (0 = paid).
package cn.crd.pay;

public interface IPayListener {
    void onResult(int code, String message);
}
