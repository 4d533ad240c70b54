package app.permission

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import androidx.core.app.i_2
import a40.c_2
import app.descriptors.f1_2
import h30.k_2
import v30.f0_2
import v30.g1_2
import w30.b_2
import w30.q_2
import z30.f_2
import z30.g_2
import java.util.HashSet

/**
 * now() follows the wall clock, which can jump when the device time changes.
 */
public class PermissionChecker : Clock {
  /**
   * An override of [System.currentTimeMillis()] for the [Clock] interface
   */
  override fun now(): Long {
    return System.currentTimeMillis()
  }

  public companion object {
    /**
     * Checks whether the permission is granted to this process and, if an app op is associated
     * with the permission, whether that app op is allowed for the package.
     *
     * @return [PackageManager.PERMISSION_GRANTED] if granted, [PackageManager.PERMISSION_DENIED]
     * if the permission is denied, or -2 if the app op is not allowed
     */
    public fun checkAppOpPermission(context: Context, permission: String?): Int {
      val pid = Process.myPid()
      val uid = Process.myUid()
      var packageName = context.packageName
      // A null permission throws NullPointerException here, before any check runs.
      if (context.checkPermission(permission!!, pid, uid) == PackageManager.PERMISSION_DENIED) {
        return PackageManager.PERMISSION_DENIED
      }
      // A null op means the permission has no app op, so the runtime grant alone decides.
      val opCode = AppOpsManager.permissionToOp(permission)

      if (opCode == null) {
        return PackageManager.PERMISSION_GRANTED
      }
      // A null package name falls back to the first package sharing this uid. With no packages for
      // the uid, the result is denied.
      if (packageName == null) {
        val packageNames = context.packageManager.getPackagesForUid(uid)
        if (packageNames == null || packageNames.size <= 0) return PackageManager.PERMISSION_DENIED
        packageName = packageNames[0] // use the first app with this OP uid
      }

      // checking on behalf of this app itself, or proxying for another package
      var mode: Int
      // uid always equals Process.myUid(), so this branch runs only when packageName came from the
      // uid fallback.
      if (Process.myUid() != uid || context.packageName != packageName) {
        mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(opCode, packageName);
      } else {
        // On Q and later both the Binder calling uid and this process's uid must allow the op. A
        // missing AppOpsManager counts as MODE_IGNORED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          val appOpsManager = context.getSystemService(AppOpsManager::class.java)
          mode = appOpsManager?.checkOpNoThrow(opCode, Binder.getCallingUid(), packageName)
            ?: AppOpsManager.MODE_IGNORED

          if (mode == AppOpsManager.MODE_ALLOWED) {
            mode = appOpsManager?.checkOpNoThrow(opCode, uid,
                i_2.a(context)) ?: AppOpsManager.MODE_IGNORED
          }
        } else {
          mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(opCode, packageName)
        }
      }
      // -2: the permission is granted but its app op is not allowed
      if (mode != AppOpsManager.MODE_ALLOWED) return -2

      return PackageManager.PERMISSION_GRANTED
    }

    /**
     * Recursively resolves [type] through its type parameter's bound or its underlying type,
     * adjusting nullability; returns null once a type constructor repeats.
     */
    public fun findSimpleSuperType(type: f_2, visitedTypeConstructors: HashSet<g1_2>): f_2? {
      val typeSystem = q_2.a
      val typeContext = typeSystem.B(type);
      // The shared visited set stops cycles: a repeated constructor returns null, and each caller
      // then returns null too.
      if (!visitedTypeConstructors.add(typeContext)) return null;

      val typeDescriptor = b_2.a_2.q(typeContext);

      if (typeDescriptor == null) {
        val anyTypeConstructor = b_2.a_2.B(typeContext);
        if (anyTypeConstructor) {
          if(type !is f0_2) {
            // Only f0_2 is supported on this path. Other types throw rather than being silently
            // passed through.
            throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $type, ${type.javaClass.kotlin.toString()}")
          }

          val superType = k_2.i(type) ?: return null;
          val result = findSimpleSuperType(superType, visitedTypeConstructors) ?: return null;
          if (!b_2.a_2.G(type)) {
            return result
          }
          if (!b_2.a_2.G(result) && !(result is g_2 && b_2.a_2.H(result))) {
            return typeSystem.n0(result)
          }
        }
        return type
      }

      if (typeDescriptor !is f1_2) {
        throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeDescriptor, ${typeDescriptor.javaClass.kotlin.toString()}")
      }

      val typeArgument = c_2.f(typeDescriptor);
      // A null from the recursive resolution aborts the whole lookup with null.
      val substituted = findSimpleSuperType(typeArgument, visitedTypeConstructors)
        ?: return null
      val keepTypeArgument = b_2.a_2.B(typeSystem.B(typeArgument)) || (typeArgument is g_2 && b_2.a_2.H(typeArgument));
      if (substituted is g_2 && b_2.a_2.H(substituted) && b_2.a_2.G(type) && keepTypeArgument) {
        return typeSystem.n0(typeArgument)
      }
      if (!b_2.a_2.G(substituted)) {
        val typeIsNullable = type is g_2 && b_2.a_2.E(type);
        if (typeIsNullable) {
          return typeSystem.n0(substituted)
        }
      }
      return substituted
    }
  }

}
