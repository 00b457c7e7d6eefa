/*
 * Builds the LP64 counterpart of the alias table, where long and pointers are 64 bits and int
 * stays 32. Like the 32-bit table, it is filled once during class initialization into an EnumMap
 * in alias declaration order and exposed through typeMap. Each alias appears once, and an alias
 * never put returns null.
 */
package ffi.typemap.lp64;

import java.util.EnumMap;
import java.util.Map;

import jnr.ffi.NativeType;
import jnr.ffi.TypeAlias;

public final class Lp64TypeMap {

    public static final Map<TypeAlias, NativeType> typeMap = buildTypeMap();

    private static Map<TypeAlias, NativeType> buildTypeMap() {
        Map<TypeAlias, NativeType> map = new EnumMap<>(TypeAlias.class);
        map.put(TypeAlias.int8_t, NativeType.SCHAR);
        map.put(TypeAlias.u_int8_t, NativeType.UCHAR);
        map.put(TypeAlias.int16_t, NativeType.SSHORT);
        map.put(TypeAlias.u_int16_t, NativeType.USHORT);
        map.put(TypeAlias.int32_t, NativeType.SINT);
        map.put(TypeAlias.u_int32_t, NativeType.UINT);
        map.put(TypeAlias.int64_t, NativeType.SLONGLONG);
        map.put(TypeAlias.u_int64_t, NativeType.ULONGLONG);

        // Pointer-sized aliases map to SLONG or ULONG, which are 64-bit under LP64, instead of the
        // 32-bit SINT and UINT used in the ILP32 table.
        map.put(TypeAlias.intptr_t, NativeType.SLONG);
        map.put(TypeAlias.uintptr_t, NativeType.ULONG);
        map.put(TypeAlias.caddr_t, NativeType.ADDRESS);
        map.put(TypeAlias.dev_t, NativeType.SINT);
        map.put(TypeAlias.blkcnt_t, NativeType.SLONG);

        // blkcnt_t and blksize_t are both signed long here, while the 32-bit table uses SLONGLONG
        // and UINT.
        map.put(TypeAlias.blksize_t, NativeType.SLONG);
        map.put(TypeAlias.gid_t, NativeType.UINT);
        map.put(TypeAlias.in_addr_t, NativeType.UINT);
        map.put(TypeAlias.in_port_t, NativeType.USHORT);
        map.put(TypeAlias.ino_t, NativeType.UINT);
        map.put(TypeAlias.ino64_t, NativeType.ULONGLONG);
        map.put(TypeAlias.key_t, NativeType.SLONG);
        // mode_t, nlink_t and id_t all widen or change to UINT here; in the 32-bit table id_t is
        // SLONGLONG.
        map.put(TypeAlias.mode_t, NativeType.UINT);
        map.put(TypeAlias.nlink_t, NativeType.UINT);
        map.put(TypeAlias.id_t, NativeType.UINT);
        map.put(TypeAlias.pid_t, NativeType.SINT);
        map.put(TypeAlias.off_t, NativeType.SLONGLONG);
        map.put(TypeAlias.swblk_t, NativeType.SINT);
        map.put(TypeAlias.uid_t, NativeType.UINT);
        map.put(TypeAlias.clock_t, NativeType.ULONG);
        // size_t, ssize_t, time_t and the fs count types use long widths, matching the 64-bit
        // pointer size.
        map.put(TypeAlias.size_t, NativeType.ULONG);
        map.put(TypeAlias.ssize_t, NativeType.SLONG);
        map.put(TypeAlias.time_t, NativeType.SLONG);
        map.put(TypeAlias.fsblkcnt_t, NativeType.ULONG);
        map.put(TypeAlias.fsfilcnt_t, NativeType.ULONG);
        map.put(TypeAlias.sa_family_t, NativeType.UCHAR);
        map.put(TypeAlias.socklen_t, NativeType.UINT);
        // rlim_t is unsigned ULONGLONG here but signed SLONGLONG in the 32-bit table.
        map.put(TypeAlias.rlim_t, NativeType.ULONGLONG);
        map.put(TypeAlias.cc_t, NativeType.UCHAR);
        map.put(TypeAlias.speed_t, NativeType.UINT);
        map.put(TypeAlias.tcflag_t, NativeType.UINT);

        return map;
    }
}
