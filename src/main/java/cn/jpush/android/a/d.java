/*
 * Abstract base that collects Wi-Fi results, cell data and a value from helper i, then hands
 * control to subclasses through the abstract d(). f() takes a snapshot: for each source it runs
 * util.b.c with a string from B, then either reads the helper or clears the field, and finally
 * calls d() unless q or x is set. e() starts an active scan only in state p == 1, moving p to 2
 * and driving handler l. That handler later stores its results back through a(JSONArray) and
 * b(JSONArray) and sets p to 3. g() clears the guard y so that f() can run again.
 */
package cn.jpush.android.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.telephony.CellLocation;
import android.widget.Toast;

import cn.jpush.android.util.ac;

import java.util.Date;

import org.json.JSONArray;

public abstract class d
{
  /**
   * Delay in milliseconds that handler f uses when it re-posts message 10 after the value from
   * h.a() does not match g.
   */
  public static int b_3 = 15000;
  /**
   * When e is set, a true value makes e() set r instead of posting the delayed message 5.
   */
  public static boolean c = true;
  private static final String[] B;
  /**
   * Debug switch: only when it is true do this class and handler f show their status toasts.
   */
  static boolean f = false;

  // The string table is stored XOR-encoded and decoded once when the class loads.
  static
  {
    String[] decoded = { "", "", "", "", "" };
    for (int index = 0; index < decoded.length; index++) {
      char[] chars = decoded[index].toCharArray();
      for (int pos = 0; pos < chars.length; pos++) {
        int mask;
        switch (pos % 5) {
          case 0:
            mask = 57;
            break;
          case 1:
            mask = 7;
            break;
          case 2:
            mask = 53;
            break;
          case 3:
            mask = 17;
            break;
          default:
            mask = 118;
            break;
        }
        chars[pos] = (char) (mask ^ chars[pos]);
      }
      decoded[index] = new String(chars).intern();
    }
    B = decoded;
  }

  public String a;
  Context j;
  b h;
  j s;
  f l;
  long o;
  int p;
  boolean r;
  int g;
  int[] k;
  JSONArray A;
  boolean m;
  protected boolean d;
  private g i;
  private JSONArray v;
  private boolean w;
  private int t;

  /**
   * Keeping the application context means j does not hold on to a caller such as an Activity for
   * longer than the caller lives. The three helpers still receive the context that was passed in.
   */
  private d(Context context)
  {
    this.j = context.getApplicationContext();
    this.h = new b(context);
    this.s = new j(context);
    this.i = new g(context);
  }

  /**
   * A null or empty tag falls back to the table entry B[4].
   */
  private d(Context context, String tag)
  {
    this(context);
    if ((tag == null) || ("".equals(tag)))
      this.a = B[4];
    else
      this.a = tag;
  }

  private d(Context context, String tag, boolean requiresSensor)
  {
    this(context, tag);
    this.x = requiresSensor;
  }

  /**
   * This public constructor is the only way in from outside. Its chain sets j and the helpers
   * first, then the tag a, then x, and finally e.
   */
  public d(Context context, String tag, boolean requiresSensor, boolean singleRequest)
  {
    this(context, tag, requiresSensor);
    this.e = singleRequest;
  }

  /**
   * Lets code outside this class set p to 3, the same state that message 5 in f moves to once
   * collection ends.
   */
  static int access$3300(d scanner, int state)
  {
    scanner.p = 3;
    return 3;
  }

  /**
   * The toast appears only while debug flag f is set; otherwise the call does nothing.
   */
  static void access$4000(d scanner, Object message)
  {
    if (f) {
      message.toString();
      ac.b();
      String text = String.valueOf(message);
      Toast.makeText(scanner.j, text, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * True only when all four util.b.c checks, for B[0] through B[3], pass.
   */
  private static boolean a(Context context)
  {
    return (cn.jpush.android.util.b.c(context, B[2])) && (cn.jpush.android.util.b.c(context, B[1])) && (cn.jpush.android.util.b.c(context, B[3])) && (cn.jpush.android.util.b.c(context, B[0]));
  }

  static boolean access$4100(d scanner, Context context)
  {
    return a(context);
  }

  static boolean access$4200(d scanner, boolean value)
  {
    scanner.m = false;
    return false;
  }

  /**
   * Never returns null: a null from i.d() becomes "".
   */
  public final String a()
  {
    String result = this.i.d();
    if (result == null) {
      result = "";
    }
    return result;
  }

  public abstract void d();

  public final void a(JSONArray wifi)
  {
    this.v = wifi;
  }

  /**
   * Returns null when the B[2] check fails. Otherwise it prefers h.b() whenever h.e() is true, and
   * falls back to the array stored by f() or a(JSONArray).
   */
  public final JSONArray b() {
    if (!cn.jpush.android.util.b.c(this.j, B[2])) {
      return null;
    }
    return this.h.e() ? this.h.b() : this.v;
  }

  public final void b(JSONArray cells)
  {
    this.A = cells;
  }

  public final JSONArray c()
  {
    return this.A != null ? this.A : null;
  }

  /**
   * Does nothing unless p is 1. It requests a cell update, moves to state 2 and sends message 1,
   * which starts Wi-Fi polling in f. If Wi-Fi is off and e is false, message 5 ends collection at
   * once. If e is true, o records the start time and message 5 is posted after 8000 ms, unless c
   * is set.
   */
  public final void e() {
    if (this.p == 1) {
      CellLocation.requestLocationUpdate();
      this.p = 2;

      this.l.sendEmptyMessage(1);

      if (this.s.b().isWifiEnabled()) {
        this.s.b().startScan();
        this.r = false;
      } else if (!this.e) {
        this.l.sendEmptyMessageDelayed(5, 0L);
      } else {
        this.o = System.currentTimeMillis();
        if (!c)
          this.l.sendEmptyMessageDelayed(5, 8000L);
        else
          this.r = true;
      }
    }
  }

  private boolean e = false;
  boolean x = false;
  private boolean q = false;
  private final Date u = new Date();
  private boolean y = false;
  final BroadcastReceiver n = new e(this, (byte)0);

  /**
   * The y guard makes a second call return at once until g() clears it. e and x are reset first,
   * so the final d() call depends only on q.
   */
  public final void f()
  {
    if (y) return;
    this.y = true;
    this.e = false;
    this.x = false;

    if (cn.jpush.android.util.b.c(this.j, B[2]))
      this.v = this.h.c();
    else {
      ac.d();
      this.v = null;
    }

    if (!cn.jpush.android.util.b.c(this.j, B[1])) {
      ac.d();
      this.A = null;
    } else if ((!a(this.j)) && (!cn.jpush.android.util.b.w(this.j))) {
      this.A = null;
    } else {
      this.w = this.s.a();
      if (!this.w)
        this.A = null;
      else {
        this.A = this.s.c();
      }
    }
    if (!cn.jpush.android.util.b.c(this.j, B[0])) {
      ac.d();
      this.z = "";
    } else if (this.i.a()) {
      this.i.b();
      // The value from g is accepted only when it is non-empty and i.e() is less than 30000 ms
      // old. For example, an age of 12000 ms keeps it, while 45000 ms leaves z unchanged.
      if ((!"".equals(this.i.d())) && (this.i.d() != null) && (System.currentTimeMillis() - this.i.e() < 30000L)) {
        this.t = 0;
        this.z = this.i.d();
      }
    } else {
      this.z = "";
    }
    if ((!this.q) && (!this.x))
      d();
  }

  private String z;

  /**
   * Clears y so the next f() call runs in full, then calls i.c() under the same B[0] and i.a()
   * checks that f() uses.
   */
  public final void g() {
    this.y = false;
    if (cn.jpush.android.util.b.c(this.j, B[0]))
      if (this.i.a())
        this.i.c();
  }
}
