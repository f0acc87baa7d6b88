/*
 * Totals the sizes of non-deleted files per account from METADATA_FILES, using one grouped jOOQ
 * query for a whole batch of accounts. Accounts with no such files report zero.
 */
package com.jalretia.carbonio.storages.app.quota.repository;

import com.jalretia.carbonio.storages.app.quota.AccountsFilesUsedSpace;
import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;
import com.jalretia.carbonio.storages.database.powerstore.Tables;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Default;
import jakarta.inject.Inject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.jooq.DSLContext;
import org.jooq.Record2;
import org.jooq.impl.DSL;

@ApplicationScoped
@Default
public class UsedSpaceRepository {

  private final DSLContext db;

  @Inject
  public UsedSpaceRepository(DSLContext db) {this.db = db;}

  public BigInteger getUsedSpace(AccountId accountId) {
    // Single-id form that reads its own entry back from the batch result.
    return getUsedSpace(List.of(accountId)).get(accountId);
  }

  public AccountsFilesUsedSpace getUsedSpace(List<AccountId> accountIds) {
    final var ids = accountIds.stream().map(AccountId::value).toList();
    // SUM returns a BigDecimal per group. Deleted files are excluded, and an account with no
    // remaining files produces no group at all.
    Map<String, BigDecimal> spacesFoundById = db.select(
            Tables.METADATA_FILES.ACCOUNT_ID,
            DSL.sum(Tables.METADATA_FILES.FILE_SIZE)
        )
        .from(Tables.METADATA_FILES)
        .where(Tables.METADATA_FILES.ACCOUNT_ID.in(ids))
        .and(Tables.METADATA_FILES.DELETED.eq(false))
        .groupBy(Tables.METADATA_FILES.ACCOUNT_ID)
        .fetchMap(Tables.METADATA_FILES.ACCOUNT_ID, Record2::value2);
    // Gives every requested id an entry: a missing sum becomes zero and each sum is truncated to a
    // BigInteger. For example, files of size 100 and 250 give 350. A repeated id makes toMap throw
    // IllegalStateException.
    Map<AccountId, BigInteger> allSpacesById = ids.stream()
        .collect(Collectors.toMap(
            AccountId::new,
            id -> Optional.ofNullable(spacesFoundById.getOrDefault(id, null))
                .map(BigDecimal::toBigInteger)
                .orElse(BigInteger.ZERO)
        ));

    return new AccountsFilesUsedSpace(allSpacesById);
  }
}
