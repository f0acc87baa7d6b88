/*
 * Each JWT scope constant supplies its own isURIAllowed, accepting a URI only when it fully
 * matches one of that scope's endpoint patterns.
 */
package com.jalretia.carbonio.files.netty.utilities;

import com.jalretia.carbonio.files.Constants;

/**
 * Utility enum that contains the different scopes allowed for the JWT Token
 */
public enum JWTScope implements JWTScopeValidator {
	UPLOAD_VIDEOSERVER_RECORDING(){
		public boolean isURIAllowed(final String uri){
			return Constants.API.Endpoints.UPLOAD_FILE.matcher(uri).matches();
		}
	},
	UPLOAD_AND_DOWNLOAD_EDITED_DOCUMENT(){
		public boolean isURIAllowed(final String uri){
			// Accepts upload, download or GraphQL endpoints; a full match on any one of them is
			// enough.
			return Constants.API.Endpoints.UPLOAD_FILE.matcher(uri).matches()
				|| Constants.API.Endpoints.DOWNLOAD_FILE.matcher(uri).matches()
				|| Constants.API.Endpoints.GRAPHQL.matcher(uri).matches();
		}
	};

}
