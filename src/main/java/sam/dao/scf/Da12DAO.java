/*
 * Looks up Da12 cheques in three ways: by the da12cm code, by an exact match on whichever bank,
 * branch, account, number, value and date fields are given, and by ranges with a selectable
 * ordering. Each lookup limits rows to the given status values and the standard filter, and
 * returns null when no status is given. The exact-match search builds its conditions and binds its
 * parameters in two passes under the same null checks. The range search returns its Query
 * unexecuted.
 */
package sam.dao.scf;

import java.util.Date;
import java.util.List;

import sam.dao.scf.base.Da12DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.vo.scf.Da12;

public class Da12DAO extends Da12DAOBase {

	/**
	 * Retorna todos os cheques que tenham o código magnético passado.
	 * 
	 * @param cm
	 *            Código magnético.
	 * @return Cheques localizados.
	 * @throws BancoDadosException
	 *             Caso ocorra erro no acesso a dados, uma exceção será lançada.
	 */
	public List<Da12> findChequesByCM(String cm) throws BancoDadosException {

		// A null code returns null without opening a session.
		if (cm == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Da12 WHERE da12cm = :cm " + getWherePadrao("AND", Da12.class));
			query.setParametro("cm", cm);
			return query.getList(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar cheques por código magnético - Da12.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Retorna uma lista de cheques.
	 * 
	 * @param banco
	 *            Número do banco.
	 * @param agencia
	 *            Número da agência.
	 * @param conta
	 *            Número da conta.
	 * @param num
	 *            Número do cheque.
	 * @param valor
	 *            Valor do cheque.
	 * @param dtEmissao
	 *            Data de emissão.
	 * @param dtVencimento
	 *            Data de vencimento.
	 * @param status
	 *            Status aceitos.
	 * @return Lista de cheques.
	 * @throws BancoDadosException
	 *             Caso ocorra erro no acesso a dados, uma exceção será lançada.
	 */
	public List<Da12> findChequesByNumBcoCta(final String banco, final String agencia, final String conta, final Integer num, final Decimal valor, final Date dtEmissao, final Date dtVencimento, final Integer[] status) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();

			StringBuffer buffer = new StringBuffer();

			// No status means no query at all, because da12status IN (:status) is always part of
			// the SQL.
			if (status == null || status.length == 0) {
				return null;
			}

			// Each non-null argument adds one equality. Only the first added gets no AND prefix,
			// so the fragments join into a valid conjunction.
			if (banco != null) {
				buffer.append("da12banco = :banco");
			}

			if (agencia != null) {
				buffer.append(buffer.length() > 0 ? " AND da12agencia = :agencia" : " da12agencia = :agencia");
			}

			if (conta != null) {
				buffer.append(buffer.length() > 0 ? " AND da12conta = :conta" : " da12conta = :conta");
			}

			if (num != null) {
				buffer.append(buffer.length() > 0 ? " AND da12num = :num" : " da12num = :num");
			}

			// A value equal to 0. is treated like null, so a zero value puts no condition on
			// da12valor.
			if (valor != null && !valor.equals(0.)) {
				buffer.append(buffer.length() > 0 ? " AND da12valor = :valor" : " da12valor = :valor");
			}

			if (dtEmissao != null) {
				buffer.append(buffer.length() > 0 ? " AND da12dtemis = :dtEmissao" : " da12dtemis = :dtEmissao");
			}

			if (dtVencimento != null) {
				buffer.append(buffer.length() > 0 ? " AND da12dtvcto = :dtVencimento " : " da12dtvcto = :dtVencimento");
			}

			// With banco and num given, this builds WHERE da12banco = :banco AND da12num = :num
			// AND da12status IN (:status), followed by the standard filter.
			Query query = session.createQuery("SELECT * FROM Da12 WHERE " + (buffer.length() > 0 ? buffer + " AND" : "") + " da12status IN (:status) " + getWherePadrao("AND", Da12.class)
					+ " ORDER BY da12banco, da12agencia, da12conta, da12num, da12valor");
			// Each binding uses the same condition as the clause it matches above, so every
			// placeholder is bound and no extra name is set.
			if (banco != null) {
				query.setParametro("banco", banco);
			}

			if (agencia != null) {
				query.setParametro("agencia", agencia);
			}

			if (conta != null) {
				query.setParametro("conta", conta);
			}

			if (num != null) {
				query.setParametro("num", num);
			}

			if (valor != null && !valor.equals(0.)) {
				query.setParametro("valor", valor);
			}

			if (dtEmissao != null) {
				query.setParametro("dtEmissao", dtEmissao);
			}

			if (dtVencimento != null) {
				query.setParametro("dtVencimento", dtVencimento);
			}

			// This check is always true here, because the null and empty cases returned earlier.
			if (status != null) {
				query.setParametro("status", status);
			}

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar cheques - Da12.", e);
		} finally {
			closeSession(session);
		}
	}

	public Query getCheques(final String bancoIni, final String bancoFin, final String agenciaIni, final String agenciaFin, final String contaIni, final String contaFin, final Integer numIni, final Integer numFin,
			final Date vctoIni, final Date vctoFin, final Integer[] status, final int ordem) {

		Session session = null;
		try {
			// The status check runs before openSession, so this early return opens no session.
			if (status == null || status.length == 0) {
				return null;
			}

			// A null start bound matches rows with a null bank or one up to bancoFin. The other
			// range filters below work the same way. Either way the Fin parameter is in the SQL,
			// which is why the Fin values are bound without a check.
			String filtroBanco = bancoIni == null ? " (da12banco IS NULL OR da12banco <= :bancoFin) AND " : "da12banco BETWEEN :bancoIni AND :bancoFin AND ";
			String filtroAgencia = agenciaIni == null ? " (da12agencia IS NULL OR da12agencia <= :agenciaFin) AND " : "da12agencia BETWEEN :agenciaIni AND :agenciaFin AND ";
			String filtroConta = contaIni == null ? " (da12conta IS NULL OR da12conta <= :contaFin) AND " : "da12conta BETWEEN :contaIni AND :contaFin AND ";
			String filtroVcto = vctoIni == null ? " (da12dtvcto IS NULL OR da12dtvcto <= :vctoFin) AND " : "da12dtvcto BETWEEN :vctoIni AND :vctoFin AND ";
			// ordem 0 sorts by account holder, 1 by number, 2 by due date, and any other value by
			// status. For example, 5 sorts by status.
			String ordenacao = ordem == 0 ? "da12correntista, da12banco, da12agencia, da12conta, da12num"
					: ordem == 1 ? "da12num, da12banco, da12agencia, da12conta"
							: ordem == 2 ? "da12dtvcto, da12num, da12banco, da12agencia, da12conta" : "da12status, da12dtvcto, da12num, da12banco, da12agencia, da12conta";

			session = openSession();
			// The number range is always present, so numIni and numFin are always bound. Because
			// filtroVcto ends in AND, getWherePadrao is called with an empty prefix.
			Query query = session.createQuery("SELECT * FROM Da12 WHERE da12num BETWEEN :numIni AND :numFin AND " + "da12status IN (:status) AND " + filtroBanco + filtroAgencia + filtroConta + filtroVcto
					+ getWherePadrao("") + " ORDER BY " + ordenacao);

			if (bancoIni != null) {
				query.setParametro("bancoIni", bancoIni);
			}
			query.setParametro("bancoFin", bancoFin);

			if (agenciaIni != null) {
				query.setParametro("agenciaIni", agenciaIni);
			}
			query.setParametro("agenciaFin", agenciaFin);

			if (contaIni != null) {
				query.setParametro("contaIni", contaIni);
			}
			query.setParametro("contaFin", contaFin);

			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);

			if (vctoIni != null) {
				query.setParametro("vctoIni", vctoIni);
			}
			query.setParametro("vctoFin", vctoFin);

			query.setParametro("status", status);

			// The query is returned bound but not executed.
			return query;
		} finally {
			closeSession(session);
		}
	}

}
