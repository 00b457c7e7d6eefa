/*
 * Builds a fixed lookup from jnr-ffi type aliases to native types for the ILP32 data model, where
 * int, long and pointers are all 32 bits. buildTypeMap runs once during class initialization, and
 * its result is published through the static typeMap field. Callers look up an alias there to get
 * the native type to use on such a platform.
 */
package ffi.typemap.ilp32;

import java.util.EnumMap;
import java.util.Map;

import jnr.ffi.NativeType;
import jnr.ffi.TypeAlias;

public final class Ilp32TypeMap {

    public static final Map<TypeAlias, NativeType> typeMap = buildTypeMap();

    private static Map<TypeAlias, NativeType> buildTypeMap() {
        // EnumMap keeps entries in TypeAlias declaration order; each of the 39 aliases below is
        // put once, and an alias never put returns null from get.
        Map<TypeAlias, NativeType> map = new EnumMap<>(TypeAlias.class);
        map.put(TypeAlias.int8_t, NativeType.SCHAR);
        map.put(TypeAlias.u_int8_t, NativeType.UCHAR);
        map.put(TypeAlias.int16_t, NativeType.SSHORT);
        map.put(TypeAlias.u_int16_t, NativeType.USHORT);
        map.put(TypeAlias.int32_t, NativeType.SINT);
        map.put(TypeAlias.u_int32_t, NativeType.UINT);
        map.put(TypeAlias.int64_t, NativeType.SLONGLONG);
        map.put(TypeAlias.u_int64_t, NativeType.ULONGLONG);

        // Pointer-sized and size types (intptr_t, uintptr_t, size_t, ssize_t) and time_t map to
        // 32-bit int types here, where the 64-bit table uses long types.
        map.put(TypeAlias.intptr_t, NativeType.SINT);
        map.put(TypeAlias.uintptr_t, NativeType.UINT);
        map.put(TypeAlias.caddr_t, NativeType.ADDRESS);
        map.put(TypeAlias.dev_t, NativeType.UINT);
        map.put(TypeAlias.blkcnt_t, NativeType.SLONGLONG);

        map.put(TypeAlias.blksize_t, NativeType.UINT);
        map.put(TypeAlias.gid_t, NativeType.UINT);
        map.put(TypeAlias.in_addr_t, NativeType.UINT);
        map.put(TypeAlias.in_port_t, NativeType.USHORT);
        map.put(TypeAlias.ino_t, NativeType.UINT);
        map.put(TypeAlias.ino64_t, NativeType.ULONGLONG);
        map.put(TypeAlias.key_t, NativeType.SLONG);
        // mode_t and nlink_t are 16-bit USHORT in this table but UINT in the 64-bit one.
        map.put(TypeAlias.mode_t, NativeType.USHORT);
        map.put(TypeAlias.nlink_t, NativeType.USHORT);
        // id_t, off_t, blkcnt_t and rlim_t stay 64-bit SLONGLONG even with 32-bit pointers, so
        // these values keep their full 64-bit range.
        map.put(TypeAlias.id_t, NativeType.SLONGLONG);
        map.put(TypeAlias.pid_t, NativeType.SINT);
        map.put(TypeAlias.off_t, NativeType.SLONGLONG);
        map.put(TypeAlias.swblk_t, NativeType.SLONG);
        map.put(TypeAlias.uid_t, NativeType.UINT);
        map.put(TypeAlias.clock_t, NativeType.ULONG);
        map.put(TypeAlias.size_t, NativeType.UINT);
        map.put(TypeAlias.ssize_t, NativeType.SINT);
        map.put(TypeAlias.time_t, NativeType.SINT);
        map.put(TypeAlias.fsblkcnt_t, NativeType.ULONGLONG);
        map.put(TypeAlias.fsfilcnt_t, NativeType.ULONGLONG);
        map.put(TypeAlias.sa_family_t, NativeType.UCHAR);
        map.put(TypeAlias.socklen_t, NativeType.UINT);
        map.put(TypeAlias.rlim_t, NativeType.SLONGLONG);
        map.put(TypeAlias.cc_t, NativeType.UCHAR);
        map.put(TypeAlias.speed_t, NativeType.UINT);
        map.put(TypeAlias.tcflag_t, NativeType.UINT);

        return map;
    }
}
