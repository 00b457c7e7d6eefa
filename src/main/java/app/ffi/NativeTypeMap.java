/*
 * Holds a fixed table from jnr.ffi TypeAlias values to the NativeType each one is treated as. It
 * is built once when the class initializes and then exposed through TYPE_MAP. Lookups go through
 * the standard Map API. A TypeAlias that was never put here has no entry, so get returns null for
 * it.
 */
package app.ffi;

import java.util.EnumMap;
import java.util.Map;

import jnr.ffi.NativeType;
import jnr.ffi.TypeAlias;

public final class NativeTypeMap {

    /**
     * Filled exactly once during static initialization. Nothing in this class writes to it
     * afterwards.
     */
    public static final Map<TypeAlias, NativeType> TYPE_MAP =
            createTypeMap();

    private static Map<TypeAlias, NativeType> createTypeMap() {
        // EnumMap keys on TypeAlias ordinals, which gives compact storage and iteration in the
        // enum's declaration order.
        Map<TypeAlias, NativeType> map = new EnumMap<TypeAlias, NativeType>(TypeAlias.class);
        map.put(TypeAlias.int8_t, NativeType.SCHAR);
        map.put(TypeAlias.u_int8_t, NativeType.UCHAR);
        map.put(TypeAlias.int16_t, NativeType.SSHORT);
        map.put(TypeAlias.u_int16_t, NativeType.USHORT);
        // The 8-, 16- and 32-bit aliases map to the char, short and int NativeTypes of matching
        // signedness. For example, int16_t maps to SSHORT and u_int16_t maps to USHORT.
        map.put(TypeAlias.int32_t, NativeType.SINT);
        map.put(TypeAlias.u_int32_t, NativeType.UINT);
        map.put(TypeAlias.int64_t, NativeType.SLONGLONG);
        map.put(TypeAlias.u_int64_t, NativeType.ULONGLONG);
        // Pointer-sized and size-like aliases use the long types. intptr_t, ssize_t and off_t map
        // to SLONG, while uintptr_t, size_t and ino_t map to ULONG.
        map.put(TypeAlias.intptr_t, NativeType.SLONG);
        map.put(TypeAlias.uintptr_t, NativeType.ULONG);
        map.put(TypeAlias.caddr_t, NativeType.ADDRESS);
        map.put(TypeAlias.dev_t, NativeType.ULONG);
        map.put(TypeAlias.blkcnt_t, NativeType.SLONG);
        map.put(TypeAlias.blksize_t, NativeType.SLONG);
        // Many aliases share one target. gid_t, uid_t, mode_t, id_t and in_addr_t all map to UINT,
        // so the table cannot be inverted to recover the alias.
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
        // sa_family_t and in_port_t both map to USHORT.
        map.put(TypeAlias.sa_family_t, NativeType.USHORT);
        map.put(TypeAlias.socklen_t, NativeType.UINT);
        map.put(TypeAlias.rlim_t, NativeType.ULONG);
        map.put(TypeAlias.cc_t, NativeType.UCHAR);
        map.put(TypeAlias.speed_t, NativeType.UINT);
        map.put(TypeAlias.tcflag_t, NativeType.UINT);
        // Any alias left out of the put calls above stays absent, and callers must handle a null
        // result from get.
        return map;
    }

}
