/*
 * A Handler that drives the scan loop of the d instance in field a. Message 1 resets the kept
 * result and falls through into 2. Message 2 polls h every 600 ms while p is 2. Message 5 stops
 * the polling, sets p to 3 and pushes the kept Wi-Fi and cell arrays back into a. Message 10
 * compares the known ids in a.k with h.d() and calls a.e() again when they disagree. Any message
 * is ignored unless this handler is a's current l, so an older handler left over after a
 * replacement does nothing.
 */
package cn.jpush.android.a;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jpush.android.util.ac;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

final class f extends Handler
{
  private static final String[] z;
  private float b;
  private JSONArray c;
  d a;

  // The string table is stored XOR-encoded and decoded once when the class loads.
  static
  {
    String[] decoded = { "", "", "", "", "", "" };
    for (int index = 0; index < decoded.length; index++) {
      char[] chars = decoded[index].toCharArray();
      for (int pos = 0; pos < chars.length; pos++) {
        int mask;
        switch (pos % 5) {
          case 0:
            mask = 98;
            break;
          case 1:
            mask = 66;
            break;
          case 2:
            mask = 116;
            break;
          case 3:
            mask = 15;
            break;
          default:
            mask = 126;
            break;
        }
        chars[pos] = (char) (mask ^ chars[pos]);
      }
      decoded[index] = new String(chars).intern();
    }
    z = decoded;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if (a.l != this) {
      return;
    }
    switch (message.what)
    {
      default:
        break;

      // There is no break here on purpose. Message 1 clears c and b, then falls straight into case
      // 2 so that the first poll happens right away.
      case 1:
        this.c = null;
        this.b = Float.MIN_VALUE;
      case 2:
        if (this.a.p == 2) {
          JSONArray scanResults = this.a.h.c();
          this.a.h.g();
          // b starts at Float.MIN_VALUE and is then set to the same constant it is compared
          // against. As a result, only the first non-null array in a round is kept, and later
          // polls in that round cannot replace it.
          if ((scanResults != null) && (1065353216.0F > this.b)) {
            this.c = scanResults;
            this.b = 1065353216.0F;
          }
          // The handler re-posts message 2 to itself, so polling continues every 600 ms until p
          // leaves state 2.
          sendEmptyMessageDelayed(2, 600L);
        }
        break;

      case 5:
        if (this.a.p == 2) {
          // Pending 2 and 10 messages are removed before p is set to 3, so no poll or comparison
          // runs after collection ends.
          removeMessages(2);
          removeMessages(10);
          this.a.p = 3;
          if (a.h.f()) this.a.h.d();
          JSONArray[] result = new JSONArray[2];
          result[0] = this.c;
          // The cell array is read only when s.a() reports true; otherwise result[1] stays null
          // and the cell data stored in a is left as it was.
          if (this.a.s.a()) {
            result[1] = this.a.s.c();
          }
          if (result[0] != null) {
            new StringBuilder(z[3]).append(result[0].toString());
            ac.c();
            this.a.a(result[0]);
          }
          if (result[1] != null) {
            new StringBuilder(z[0]).append(result[1].toString());
            ac.c();
            this.a.b(result[1]);
          }
          if (d.f) {
            z[4].toString();
            ac.b();
            String t = String.valueOf(z[4]);
            Toast.makeText(this.a.j, t, Toast.LENGTH_SHORT).show();
          }
        }
        break;

      case 10:
        // Comparison runs only while a is in state 1 and its flag m is false.
        if ((this.a.p != 1) || (this.a.m)) {
          break;
        }
        if (!this.a.h.f()) {
          // When h.f() is false, g is compared with h.a(). If they differ, message 10 retries
          // after d.b_3 ms; if they are equal, a.e() starts a scan.
          boolean hot = this.a.g == this.a.h.a();
          if (!hot) {
            sendEmptyMessageDelayed(10, d.b_3);
            break;
          } else {
            a.e();
          }
        } else if (a.k == null || a.k.length == 0) {
          break;
        } else {
          int[] foundIds = a.h.d();
          if (foundIds.length == 0) {
            a.e();
            break;
          }
          // If the first known id differs from the first found id, the scan restarts at once
          // without pairing the remaining ids.
          if (a.k[0] != foundIds[0]) {
            if (d.f) {
              z[5].toString();
              ac.b();
              String t = String.valueOf(z[5]);
              Toast.makeText(a.j, t, Toast.LENGTH_SHORT).show();
            }
            a.e();
            break;
          }

          // Only the even indices of each array are collected: 0, 2, 4 and so on.
          List<Integer> knownPairs = new ArrayList<Integer>(a.k.length / 2);
          List<Integer> foundPairs = new ArrayList<Integer>(foundIds.length / 2);
          for (int i = 0, e = a.k.length; i < e; i += 2) {
            knownPairs.add(a.k[i]);
          }
          for (int i = 0, e = foundIds.length; i < e; i += 2) {
            foundPairs.add(foundIds[i]);
          }
          int commonCount = 0;
          for (int id : knownPairs) {
            if (foundPairs.contains(id)) {
              commonCount++;
            }
          }
          int knownOnlyCount = knownPairs.size() - commonCount;
          int foundOnlyCount = foundPairs.size() - commonCount;
          // Example: known ids {1,2,3} and found ids {2,3,4} give common 2 and one unmatched id on
          // each side. Since 1+1 > 2 is false, nothing is reported. Found ids {4,5,6} instead give
          // common 0, and 3+3 > 0 is true.
          boolean found = (knownOnlyCount + foundOnlyCount) > commonCount;
          if (found) {
            StringBuilder builder = new StringBuilder().append(knownOnlyCount).append(z[2]);
            builder.append(foundOnlyCount).append(z[1]);
            builder.append(commonCount);
            if (d.f) {
              builder.toString().toString();
              ac.b();
              String t = String.valueOf(builder.toString());
              Toast.makeText(a.j, t, Toast.LENGTH_SHORT).show();
            }
          }
        }
    }
  }
}
