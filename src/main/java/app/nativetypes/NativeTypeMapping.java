/*
 * Builds a table from jnr-ffi TypeAlias constants to the NativeType each stands for, once when the
 * class is loaded, and publishes it through a static field. One private factory fills every entry,
 * and nothing in this class changes them afterwards. Looking up an alias that was never put
 * returns null, so callers need a fallback for it.
 */
package app.nativetypes;

import java.util.EnumMap;
import java.util.Map;

import jnr.ffi.NativeType;
import jnr.ffi.TypeAlias;

public final class NativeTypeMapping {

    public static final Map<TypeAlias, NativeType> typeAliases = createTypeAliasMap();

    private static Map<TypeAlias, NativeType> createTypeAliasMap() {
        // An EnumMap keys by enum ordinal and iterates in TypeAlias declaration order, not in
        // insertion order.
        Map<TypeAlias, NativeType> map = new EnumMap<>(TypeAlias.class);
        // Fixed-width aliases take the native type of the same width and signedness, e.g. int16_t
        // maps to SSHORT and u_int64_t maps to ULONGLONG.
        map.put(TypeAlias.int8_t, NativeType.SCHAR);
        map.put(TypeAlias.u_int8_t, NativeType.UCHAR);
        map.put(TypeAlias.int16_t, NativeType.SSHORT);
        map.put(TypeAlias.u_int16_t, NativeType.USHORT);
        map.put(TypeAlias.int32_t, NativeType.SINT);
        map.put(TypeAlias.u_int32_t, NativeType.UINT);
        map.put(TypeAlias.int64_t, NativeType.SLONGLONG);
        map.put(TypeAlias.u_int64_t, NativeType.ULONGLONG);
        // Pointer-sized aliases use the native long types, so their width follows the platform's C
        // long.
        map.put(TypeAlias.intptr_t, NativeType.SLONG);
        map.put(TypeAlias.uintptr_t, NativeType.ULONG);
        map.put(TypeAlias.caddr_t, NativeType.ADDRESS);
        // Several system aliases share a target, e.g. size_t, ino_t and rlim_t all map to ULONG,
        // so the table cannot be inverted.
        map.put(TypeAlias.dev_t, NativeType.ULONG);
        map.put(TypeAlias.blkcnt_t, NativeType.SLONG);
        map.put(TypeAlias.blksize_t, NativeType.SLONG);
        map.put(TypeAlias.gid_t, NativeType.UINT);
        map.put(TypeAlias.in_addr_t, NativeType.UINT);
        map.put(TypeAlias.in_port_t, NativeType.USHORT);
        map.put(TypeAlias.ino_t, NativeType.ULONG);
        map.put(TypeAlias.ino64_t, NativeType.ULONG);
        map.put(TypeAlias.key_t, NativeType.SINT);
        map.put(TypeAlias.mode_t, NativeType.UINT);
        map.put(TypeAlias.nlink_t, NativeType.ULONG);
        map.put(TypeAlias.id_t, NativeType.UINT);
        map.put(TypeAlias.pid_t, NativeType.SINT);
        map.put(TypeAlias.off_t, NativeType.SLONG);
        map.put(TypeAlias.swblk_t, NativeType.SLONG);
        map.put(TypeAlias.uid_t, NativeType.UINT);
        map.put(TypeAlias.clock_t, NativeType.SLONG);
        map.put(TypeAlias.size_t, NativeType.ULONG);
        map.put(TypeAlias.ssize_t, NativeType.SLONG);
        map.put(TypeAlias.time_t, NativeType.SLONG);
        map.put(TypeAlias.fsblkcnt_t, NativeType.ULONG);
        map.put(TypeAlias.fsfilcnt_t, NativeType.ULONG);
        map.put(TypeAlias.sa_family_t, NativeType.USHORT);
        map.put(TypeAlias.socklen_t, NativeType.UINT);
        map.put(TypeAlias.rlim_t, NativeType.ULONG);
        map.put(TypeAlias.cc_t, NativeType.UCHAR);
        map.put(TypeAlias.speed_t, NativeType.UINT);
        map.put(TypeAlias.tcflag_t, NativeType.UINT);
        return map;
    }
}
