// Stand-in for the sign-in library's stored user details (the class of c.c.b.l.h0.b0's field d): c_4 is the uid.
package c.c.b.l.h0;

public class UserInfo {
    public final String c_4;

    public UserInfo(String uid) {
        c_4 = uid;
    }
}
