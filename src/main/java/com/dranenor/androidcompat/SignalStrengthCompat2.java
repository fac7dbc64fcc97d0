/*
 * Reads SignalStrength measurements by method name through ReflectiveInvoker and returns each one
 * as a FailableResult. Because the calls are made by name, they compile against any SDK and are
 * resolved on the device at run time. A missing method, or an exception thrown by the call, comes
 * back as a failure instead of being thrown. Each method whose name ends in 2 first compares
 * Build.VERSION.SDK_INT with the level that introduced its call and, below that level, fails with
 * a NoSuchMethodException naming the level. getLevel alone calls SignalStrength directly.
 */
package com.dranenor.androidcompat;

import android.os.Build;
import android.telephony.SignalStrength;

import com.dranenor.framework.FailableResult;

public class SignalStrengthCompat2 {
        static public FailableResult<Integer> getWcdmaLevel2(SignalStrength ss) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // With no arguments, the lookup is for a parameterless getWcdmaLevel,
                        // starting at the runtime class of ss. Its int result is boxed, so the
                        // cast to Integer succeeds.
                        return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getWcdmaLevel");
                } else {
                        // P is API 28; below it the method is never looked up, and this
                        // explanation becomes the exception message.
                        return unsupportedError("getWcdmaLevel() was added to SignalStrength in P");
                }
        }

        static public FailableResult<Integer> getWcdmaRscp2(SignalStrength ss) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getWcdmaRscp");
                } else {
                        return unsupportedError("getWcdmaRscp() was added to SignalStrength in P");
                }
        }

        static private <T> FailableResult<T> unsupportedError(final String explanation) {
                // NoSuchMethodException gives a refusal on an old level the same failure type as a
                // name the reflective lookup cannot find, so callers can treat both alike.
                return FailableResult.failure(new NoSuchMethodException(explanation));
        }

        static public FailableResult<Integer> getAsuLevel(SignalStrength ss) {
                // This is called on every level without a check; if the device lacks the method,
                // the lookup's NoSuchMethodException is the failure.
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getAsuLevel");
        }

        static public FailableResult<Integer> getCdmaAsuLevel(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getCdmaAsuLevel");
        }

        static public FailableResult<Integer> getCdmaLevel(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getCdmaLevel");
        }

        static public FailableResult<Integer> getDbm(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getDbm");
        }

        static public FailableResult<Integer> getEvdoAsuLevel(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getEvdoAsuLevel");
        }

        static public FailableResult<Integer> getEvdoLevel(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getEvdoLevel");
        }

        static public FailableResult<Integer> getGsmAsuLevel(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getGsmAsuLevel");
        }

        static public FailableResult<Integer> getGsmDbm(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getGsmDbm");
        }

        static public FailableResult<Integer> getGsmLevel(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getGsmLevel");
        }

        static public FailableResult<Integer> getLevel(SignalStrength ss) {
                // SignalStrength is called directly, so no reflective failure can arise here, and
                // the level is wrapped as a success.
                return FailableResult.success2(ss.getLevel());
        }

        static public FailableResult<Integer> getLteAsuLevel(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getLteAsuLevel");
        }

        static public FailableResult<Integer> getLteCqi(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getLteCqi");
        }

        static public FailableResult<Integer> getLteDbm(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getLteDbm");
        }

        static public FailableResult<Integer> getLteLevel(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getLteLevel");
        }

        static public FailableResult<Integer> getLteRsrp(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getLteRsrp");
        }

        static public FailableResult<Integer> getLteRsrpBoost2(SignalStrength ss) {
                // O is API 26, so on earlier levels getLteRsrpBoost is never attempted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getLteRsrpBoost");
                } else {
                        return unsupportedError("getLteRsrpBoost() was added to SignalStrength in O");
                }
        }

        static public FailableResult<Integer> getLteRsrq(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getLteRsrq");
        }

        static public FailableResult<Integer> getLteRssnr(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getLteRssnr");
        }

        static public FailableResult<Integer> getLteSignalStrength(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getLteSignalStrength");
        }

        static public FailableResult<Integer> getTdScdmaAsuLevel(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getTdScdmaAsuLevel");
        }

        static public FailableResult<Integer> getTdScdmaDbm(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getTdScdmaDbm");
        }

        static public FailableResult<Integer> getTdScdmaLevel(SignalStrength ss) {
                return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getTdScdmaLevel");
        }

        static public FailableResult<Boolean> useOnlyRsrpForLteLevel2(SignalStrength ss) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // The result is read as Boolean, so the boxed boolean is cast with
                        // Boolean.class instead of Integer.class.
                        return ReflectiveInvoker.invokeMethodVarargs(ss, Boolean.class, "useOnlyRsrpForLteLevel");
                } else {
                        return unsupportedError("useOnlyRsrpForLteLevel() was added to SignalStrength in P");
                }
        }

        static public FailableResult<Integer> getWcdmaAsuLevel2(SignalStrength ss) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getWcdmaAsuLevel");
                } else {
                        return unsupportedError("getWcdmaAsuLevel() was added to SignalStrength in P");
                }
        }

        static public FailableResult<Integer> getWcdmaDbm2(SignalStrength ss) {
                // This uses the same P check as the other WCDMA readers; the explanation text is
                // carried only in the exception message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        return ReflectiveInvoker.invokeMethodVarargs(ss, Integer.class, "getWcdmaDbm");
                } else {
                        return unsupportedError("getWcdmaDbm() was added to SignalStrength in P");
                }

        }

}
