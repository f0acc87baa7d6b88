/*
 * Produces the default ZxVFS bean as a blocking file system rooted at the blobs.root.path setting,
 * creating the root directory and any missing parents when the bean is built; @DefaultBean lets
 * another producer of ZxVFS take its place.
 */
package com.jalretia.carbonio.storages.app.blob;

import com.jalretia.lib.vfs.AbsolutePath;
import com.jalretia.lib.vfs.Directory;
import com.jalretia.lib.vfs.VfsError;
import com.jalretia.lib.vfs.ZxVFS;
import com.jalretia.lib.vfs.blockingfs.BlockingFS;

import io.quarkus.arc.DefaultBean;

import jakarta.enterprise.inject.Produces;

import org.eclipse.microprofile.config.inject.ConfigProperty;

public class VfsProvider {
	@DefaultBean
	@Produces
	public ZxVFS getVfs(@ConfigProperty(name = "blobs.root.path") String root) throws VfsError {
		final BlockingFS fs = new BlockingFS(new AbsolutePath(root));
		final Directory rootDirectory = fs.getRoot();
		if (rootDirectory.exists().syncAndGet().equals(Boolean.FALSE)) {
			fs.getRoot().createRecursive().syncAndGet();
		}
		return fs;
	}
}
