package sam.dao.cgs;

import java.util.List;
import java.util.Set;

import sam.dao.cgs.base.Ab21DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.types.exception.ConstraintException;
import cadastro.Ab21;

/**
 * Data access for Ab21. Every query appends getWherePadrao and every method opens and closes its
 * own Session, so results never share a session.
 */
public class Ab21DAO extends Ab21DAOBase {


	/**
	 * Retorna Codigo e Nome de Ab21 de acordo com where passado como parâmetro.
	 * 
	 * @param where
	 * @return ListResultSet
	 */
	public ListResultSet findCodigoNomeBetweenCtaContabil(final ParametrosWhere where) {

		Session session = null;
		try {
			session = openSession();
			// where.getWhere("AND") goes in before getWherePadrao("AND"), because the fixed WHERE
			// clause already opened the condition list.
			Query query = session.createQuery("SELECT ab21codigo, ab21nome "
					+ "FROM Ab21 "
					+ "WHERE LENGTH(ab21codigo) = 11 "
					+ where.getWhere("AND") + getWherePadrao("AND")
					+ " ORDER BY ab21codigo");
			// Placeholders written by getWhere are bound from the same ParametrosWhere. Changing
			// the text without also changing the bound values breaks the query.
			query.setParametrosWhere(where);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar código e nome das contas contábeis - Ab21.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Retorna Ids das ab21 do intervalo de códigos, de acordo co where passado como parâmetro.
	 * O método fecha a Session.
	 * 
	 * @param where
	 * @return List<Long>
	 */
	public List<Long> findIdsBetweenCtaContabil(final ParametrosWhere where) {

		Session session = null;
		try {
			session = openSession();
			// Here where supplies the WHERE keyword itself and getWherePadrao follows with AND, or
			// with WHERE when where holds no condition.
			Query query = session.createQuery("SELECT ab21id "
					+ "FROM Ab21 "
					+ where.getWhere("WHERE") + getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND")
					);

			query.setParametrosWhere(where);
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar ids das contas contábeis - Ab21.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Retorna uma lista com as contas Contábeis do intervalo recebido por
	 * ParametrosWhere.
	 * 
	 * @param where ParametrosWhere
	 * @return List<Ab21>
	 */
	public List<Ab21> findBetweenCtaContabil(final ParametrosWhere where) {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT * " +
					"FROM Ab21 " +
					where.getWhere("WHERE") +
					getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND")
					);

			query.setParametrosWhere(where);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar contas contábeis - Ab21.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Verifica se Código Reduzido existe em outra conta
	 * 
	 * @param codigo
	 * @param reduzido
	 * @return Quantidade de contas com mesmo código reduzido (0 = não existe, acima de 0 quantidade de contas) (null - se código for null)
	 * @throws BancoDadosException
	 */
	public Integer findCodigoReduzido(String codigo, Integer reduzido) throws BancoDadosException {
		if (codigo == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			// ab21codigo <> :codigo leaves out the account being edited, so it does not count as a
			// duplicate of itself.
			Query query = session.createQuery("SELECT COUNT(*) FROM Ab21 "
					+ "WHERE ab21reduzido = :reduzido AND ab21codigo <> :codigo"
					+ getWherePadrao("AND"));
			query.setParametro("reduzido", reduzido);
			query.setParametro("codigo", codigo);

			return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao verificar a existência de código reduzido na tabela Ab21",
					e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Verifica a próxima conta de mesmo pai (sintética ou analítica)
	 * 
	 * @param codigo
	 * @return Próxima conta de mesmo pai (sintética ou analítica). (null se conta for null)
	 * @throws BancoDadosException
	 */
	public String findProxCodigo(String codigo) throws BancoDadosException {
		if (codigo == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			// The column side is upper-cased but the parameter is not. Only codigo values already
			// in upper case can match.
			Query query = session.createQuery("SELECT MAX(ab21codigo) FROM Ab21 "
					+ "WHERE UPPER(ab21codigo) LIKE (:codigo) "
					+ getWherePadrao("AND"));
			// The trailing % makes this a prefix match. A code equal to codigo also matches, so
			// the result can be codigo itself.
			query.setParametro("codigo", codigo + "%");

			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar o último código do Plano de Contas.",
					e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Verifica o último código reduzido existe no Plano de Contas
	 * 
	 * @return Ultimo Reduzido
	 * @throws BancoDadosException
	 */
	public Integer findUltReduzido() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT MAX(ab21reduzido) FROM Ab21 "
					+ getWherePadrao("WHERE"));

			Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

			// MAX over no rows is NULL, so an empty plan returns 0 and the caller's next value
			// starts at 1.
			return (uniqueResult == null) ? 0 : uniqueResult;
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao verificar a existência do último código reduzido no Plano de Contas.",
					e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Seleciona todas as contas com o Código Reduzindo maior que zero
	 * 
	 * @return Lista de todas as contas com o Código Reduzindo maior que zero
	 * @throws BancoDadosException
	 */
	public List<Ab21> findByReduzido() throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * "
					+ "FROM Ab21 "
					+ "WHERE ab21reduzido > 0 "
					+ getWherePadrao("AND")
					+ " ORDER BY ab21codigo");
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar contas contábeis com código reduzido maior que zero.",
					e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Retorna Ab21 por Código Reduzido
	 * 
	 * @param reduzido
	 * @return Ab21
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public Ab21 findAb21ByReduzido(final Integer reduzido) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * " +
					"FROM Ab21 " +
					"WHERE ab21reduzido = :red " +
					getWherePadrao("AND"));
			query.setParametro("red", reduzido);
			
			// The result is limited to one row, so duplicate reduzido values still give a single
			// entity instead of several rows.
			query.setMaxResults(1);
			return (Ab21) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar contas contábil por código reduzido.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Obtem as contas com o Código Reduzindo maior que zero a partir de uma parcela inicial
	 * 
	 * @return Lista de todas as contas com o Código Reduzindo a partir de uma parcela inicial
	 * @throws BancoDadosException
	 */
	public List<Ab21> findByCodigo5grau(final String codigo) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * " +
					"FROM Ab21 " +
					"WHERE ab21reduzido > 0 " +
					"AND ab21codigo LIKE :codigo " +
					getWherePadrao("AND") +
					" ORDER BY ab21codigo");
			// The % is added here, so callers pass just the prefix.
			query.setParametro("codigo", codigo + "%");
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar contas contábeis.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Retorna as Ab21 de segundo grau (pai) do Grupo 3, carregando apenas o id.
	 * 
	 * @return List<Ab21>
	 */
	@SuppressWarnings("unchecked")
	public List<Ab21> findSegundoGrauDoCodigo() throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			// Selects codes of length 2 whose first character is '3'. Only ab21id is selected,
			// matching the javadoc's "carregando apenas o id".
			Query query = session.createQuery("SELECT ab21id " +
					"FROM Ab21 WHERE LENGTH(ab21codigo) = 2 " +
					"AND SUBSTR(ab21codigo, 1, 1) = '3' " +
					getWherePadrao("AND") +
					" ORDER BY ab21codigo");
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar contas de segundo grau do grupo 3 - Ab21.",
					e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Retorna uma lista de códigos distintos de quinto grau contábil de todas as contas da cgo
	 * 
	 * @return List<String> de códigos de quinto grau
	 */
	@SuppressWarnings("unchecked")
	public List<String> findQuintoGrauDoCodigo() throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			// Characters 6 and 7 of each code, deduplicated. For example, "11010203001" gives
			// "03". Codes of 5 characters or fewer are excluded because they have no such part.
			Query query = session.createQuery("SELECT DISTINCT SubStr(ab21codigo, 6, 2) " +
					"FROM Ab21 " +
					"WHERE Length(ab21codigo) > 5 " +
					getWherePadrao("AND") +
					" ORDER BY SubStr(ab21codigo, 6, 2)");
			return query.getList(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar código de quinto grau.",
					e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Retorna id, código e nome das contas até o grau informado, dentro do intervalo de códigos
	 * 
	 * @param codigoInicial
	 * @param codigoFinal
	 * @param grau
	 * @param comIndNat filtra pelos indicadores de natureza 4 e 5
	 * @return ListResultSet (id, código e nome)
	 * @throws BancoDadosException
	 */
	public ListResultSet findContasPorGrau(String codigoInicial,
			String codigoFinal, int grau, boolean comIndNat) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			// The indNat filter text and its parameter are added together. Binding indNat without
			// the clause, or the clause without indNat, leaves the query unbalanced.
			String filtroIndNat = (comIndNat)? " AND ab21indnat IN (:indNat) " : "";
			Query query = session.createQuery(
					"SELECT ab21id, ab21codigo, ab21nome " +
					"FROM Ab21 " +
					"WHERE LENGTH(ab21codigo) <= :grau " +
					"AND UPPER(ab21codigo) BETWEEN :ctaInicial AND :ctaFinal " +
					filtroIndNat +
					getWherePadrao("AND") +
					" ORDER BY ab21codigo");
			// Converts a level into a maximum code length: grau <= 3 gives grau itself, 4 gives 5,
			// 5 gives 7, and anything else gives 11. For example, grau 4 returns codes of up to 5
			// characters.
			query.setParametro("grau", (grau <= 3) ? grau : (grau == 4) ? 5 : (grau == 5) ? 7 : 11);
			query.setParametro("ctaInicial", codigoInicial);
			query.setParametro("ctaFinal", codigoFinal);
			if(comIndNat) {
				// Natures 4 and 5 are bound as an array for the IN list.
				query.setParametro("indNat", new Integer[] {4, 5});
			}
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar código e nome das contas contábeis até quarto grau.",
					e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * All accounts passing getWherePadrao, ordered by code.
	 */
	@SuppressWarnings("unchecked")
	public List<Ab21> findByEmpresa() throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT * FROM Ab21 " +
					getWherePadrao("WHERE") +
					" ORDER BY ab21codigo");
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registros de Plano de Contas.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Retorna List com codigo e nome do Plano de Contas.
	 * 
	 * @return ListResultSet (id, código e nome)
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findCodigoAndNome() throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT ab21id, ab21codigo, ab21nome FROM Ab21 " +
					getWherePadrao("WHERE") +
					" ORDER BY ab21codigo");
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar código e nome dos planos de contas.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Retorna nome do Plano de Conta, pelo código enviado
	 * 
	 * @param codigo
	 * @return String
	 * @throws BancoDadosException
	 */
	public String findNomeByCodigo(String codigo) throws BancoDadosException {
		if (codigo == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			// Exact match against the upper-cased column. A codigo in lower case finds nothing and
			// returns null.
			Query query = session.createQuery("SELECT ab21nome FROM Ab21 "
					+ "WHERE UPPER(ab21codigo) = :codigo "
					+ getWherePadrao("AND"));
			query.setParametro("codigo", codigo);

			return  (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar nome do Plano de Conta " + codigo, e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Retorna List de ids de Contas Provisórias filtrando pelos cinco primeiros dígitos e pelo restante,
	 * a partir do oitavo dígito, de um código de ICC.
	 * 
	 * @param codigo (ICC)
	 * @return List<Long> ids das Ab21
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Long> findIdsCtasProvisorias(String codigo) throws BancoDadosException {
		if (codigo == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab21id FROM Ab21 "
					+ "WHERE ab21codigo LIKE :codigo "
					+ getWherePadrao("AND")
					+ " ORDER BY ab21codigo");
			// Keeps the first 5 characters and everything from index 7, and turns characters 6 and
			// 7 into a wildcard. For example, "11010203001" becomes "11010%3001". A codigo shorter
			// than 7 characters throws StringIndexOutOfBoundsException, which is wrapped in
			// BancoDadosException.
			query.setParametro("codigo", codigo.substring(0, 5) + "%" + codigo.substring(7));

			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar contas provisórias.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Seleciona todas as contas com o Código Reduzindo maior que zero e que não são a conta provisória
	 * 
	 * @param ctaProvisoria
	 * @return List<Ab21>
	 * @throws BancoDadosException
	 */
	public List<Ab21> findByReduzidoAndICC(String ctaProvisoria) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			// Returns accounts with reduzido > 0 and natures 1 to 3, leaving out ctaProvisoria.
			Query query = session.createQuery("SELECT * "
					+ "FROM Ab21 "
					+ "WHERE ab21reduzido > 0 "
					+ "AND UPPER(ab21codigo) <> :ctaProvisoria " //não buscar conta provisória
					+ "AND ab21indnat IN (1, 2, 3) "
					+ getWherePadrao("AND")
					+ " ORDER BY ab21codigo");
			// The parameter is upper-cased to match UPPER(ab21codigo). When ctaProvisoria is null,
			// the query turns "<> :ctaProvisoria" into IS NOT NULL, so no account is excluded.
			query.setParametro("ctaProvisoria", ctaProvisoria == null ? null : ctaProvisoria.toUpperCase());

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registros na tabela Ab21", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Seleciona todas as contas (analíticas) de acordo com o intervalo passado (ParametrosWhere) 
	 * e que têm Código Reduzindo maior que zero
	 * 
	 * @param where
	 * @return List<Ab21>
	 * @throws BancoDadosException
	 */
	public List<Ab21> findAnaliticasByInicialFinal(ParametrosWhere where) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * "
					+ "FROM Ab21 "
					+ "WHERE ab21reduzido > 0 " //garante que a conta é analítica...
					+ where.getWhere("AND")
					+ getWherePadrao("AND")
					+ "ORDER BY ab21codigo");
			query.setParametrosWhere(where);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao selecionar contas contábeis.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	
	/**
	 * Seleciona todas as contas (analíticas) de acordo com o intervalo passado (ParametrosWhere) 
	 * e que pertencem a lista de entidades.
	 * 
	 * @param where
	 * @param whereEntidades
	 * @return List<Ab21>
	 * @throws BancoDadosException
	 */
	public List<Ab21> findAnaliticasByInicialFinalAndEntidades(
			ParametrosWhere where, ParametrosWhere whereEntidades,
			boolean ehTipoZero, Integer seq) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			// Joins Ab805 and Ab80 so that only accounts linked to the entities in whereEntidades,
			// with the given tipo and seq, are returned.
			Query query = session.createQuery("SELECT * "
					+ "FROM Ab21 " 
					+ "INNER JOIN Ab805 ON ab805cta = ab21id AND ab805tipo = :tipo AND ab805seq = :seq "
					+ "INNER JOIN Ab80 ON ab80id = ab805ent "
					+ "WHERE ab21reduzido > 0 " //garante que a conta é analítica...
					+ where.getWhere("AND")
					+ whereEntidades.getWhere("AND")
					+ getWherePadrao("AND")
					+ " ORDER BY ab21codigo");
			// ehTipoZero selects ab805tipo 0, and false selects 1.
			query.setParametro("tipo", ehTipoZero ? 0 : 1);
			query.setParametro("seq", seq);
			// Both ParametrosWhere objects are bound because their conditions are both in the
			// text. The two must not use the same placeholder names.
			query.setParametrosWhere(where);
			query.setParametrosWhere(whereEntidades);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao selecionar contas contábeis das entidades.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Seleciona todas as contas de 6º Grau de acordo com o intervalo passado (ParametrosWhere) 
	 * e cuja conta pai no 5º grau está dentro do mesmo intervalo, por ordem alfabética
	 * 
	 * @param where
	 * @return ListResultSet (código, nome e reduzido)
	 * @throws BancoDadosException
	 */
	public ListResultSet findContasGrau6OderAlfabetica(
			ParametrosWhere where) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			// The outer query keeps 11-character codes whose 7-character parent is in the same
			// where range, ordered by name instead of by code.
			Query query = session.createQuery(
					new StringBuilder()
					.append("SELECT ab21codigo, ab21nome, ab21reduzido ")
					.append("FROM Ab21 WHERE ").append(where.getWhere())
					.append(getWherePadrao("AND", Ab21.class))
					.append(" AND LENGTH(ab21codigo) = 11 ")
					.append("AND SUBSTR(ab21codigo, 0, 8) IN ")
					.append("(SELECT ab21codigo ")
					.append("FROM Ab21 ab21 ")
					.append("WHERE ").append(where.getWhere())
					.append(" AND LENGTH(ab21codigo) = 7 ")
					.append("ORDER BY ab21codigo) ")
					.append("ORDER BY ab21nome")
					.toString()
			);
			query.setParametrosWhere(where);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao selecionar Contas de 6º Grau, por ordem alfabética.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Direct children of idCtaPai through ab21ctapai, ordered by code.
	 */
	@SuppressWarnings("unchecked")
	public List<Ab21> findSubcontasByCtaPai(final Long idCtaPai) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT * FROM Ab21 " +
					"WHERE ab21ctapai = :ab21id " +
					getWherePadrao("AND") +
					" ORDER BY ab21codigo");
			query.setParametro("ab21id", idCtaPai);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar subcontas contábeis.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Seleciona os ids das contas analíticas pertencentes aos grupos
	 * e que têm Código Reduzindo maior que zero
	 * 
	 * @param grupos
	 * @return List<Long> ids Ab21
	 * @throws BancoDadosException
	 */
	public List<Long> findContasByGrupo(Set<String> grupos)
			throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			StringBuilder filtroGrupos = new StringBuilder();
			int i = 0;
			for (String grupo : grupos) {
				filtroGrupos.append(i == 0 ? "" : " OR ").append("ab21codigo LIKE :grupo").append(i);
				i++;
			}
			Query query = session.createQuery("SELECT ab21id "
					+ "FROM Ab21 " 
					+ "WHERE (" + filtroGrupos + ") "
					+ "AND ab21reduzido > 0 "
					+ getWherePadrao("AND")
					+ " ORDER BY ab21codigo");
			i = 0;
			for (String grupo : grupos) {
				query.setParametro("grupo" + i, grupo + "%");
				i++;
			}
			
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar contas do grupo.",	e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * True when at least one 2-character code beginning with "3" exists. A null count is treated
	 * as false.
	 */
	public boolean containContaDRE() {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT COUNT(*) FROM Ab21"
					+ " WHERE LENGTH(ab21codigo) = :lenght"
					+ " AND SUBSTR(ab21codigo, 1,1) = :dre"
					+ getWherePadrao("AND"));
			query.setParametro("lenght", 2);
			query.setParametro("dre", "3");
			Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			if(uniqueResult==null){
				return false;
			}
			return uniqueResult.compareTo(0)>0;
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao verificar a existencia de contas de DRE na tabela Ab21",e);
		} finally {
			closeSession(session);
		}
	}
		
	/**
	 * True when any code longer than 1 character has no ab21ctasup. Single-character codes are top
	 * level and are not counted.
	 */
	public  boolean containContaSemSuperior ()  {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT COUNT(*) FROM Ab21 " +
					"WHERE LENGTH(ab21codigo) > :lenght " +
					"AND ab21ctasup IS NULL " +
					getWherePadrao("AND"));
			query.setParametro("lenght", 1);
			Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			if(uniqueResult==null){
				return false;
			}
			return uniqueResult.compareTo(0)>0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar a existencia de contas sem Conta Superior", e);
		} finally {
			closeSession(session);
		}


	}

	/**
	 * Deletes every account of idEmpresa in its own transaction and rolls back on failure. This
	 * method filters only by ab21empresa, without getWherePadrao.
	 */
	public void deleteByEmpresa(Long idEmpresa) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Ab21 WHERE ab21empresa = :idEmpresa");
			query.setParametro("idEmpresa", idEmpresa);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar registros de Plano de Contas por empresa.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Exclui contas pela familia do codigo informado.
	 * 
	 * @param codigo
	 * @throws BancoDadosException
	 */
	public void deletaFamilia(String codigo) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Ab21 " +
					"WHERE UPPER(ab21codigo) like :codigo " +
					getWherePadrao("AND"));
			// codigo is not upper-cased here while the column is, so codigo is expected in upper
			// case.
			query.setParametro("codigo", codigo + "%");
			query.executeUpdate();
			commit(session);
		} catch (ConstraintException e) {
			throw e;
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar familia do código " + codigo, e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Exclui contas contábeis em um intervalo de código, passado via ParametrosWhere.
	 * 
	 * @param where - ParametrosWhere com o intervalo desejado
	 * @throws BancoDadosException
	 */
	public void deleteByIntervaloCodigo(ParametrosWhere where) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// where supplies the WHERE keyword, and the deletion runs in a single transaction.
			Query query = session.createQuery("DELETE FROM Ab21 " +
					where.getWhere("WHERE") +
					getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND"));
			query.setParametrosWhere(where);
			query.executeUpdate();
			commit(session);
		} catch (ConstraintException e) {
			throw e;
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar contas contábeis.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Método para retornar query com parâmetros.
	 * 
	 * @param where
	 * @return Query
	 */
	public Query getBetweenContaOrderByCodigo(final ParametrosWhere where) {

		Session session = null;
		try {
			session = openSession();


			// The ParametrosWhere object is concatenated directly after "WHERE ".
			Query query = session.createQuery(
					"SELECT ab21codigo, ab21nome, ab21reduzido FROM Ab21 " +
					"WHERE "+ where + getWherePadrao("AND") + " ORDER BY ab21codigo");
			query.setParametrosWhere(where);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Returns every account in the where range. Accounts of 7 or more characters are kept only
	 * when characters 6 and 7 are in quintoGrau. This method uses getWhereEmpresa, not
	 * getWherePadrao.
	 */
	public Query getBetweenCtasInQuintoGrauContabil(final ParametrosWhere where,
			final List<String> quintoGrau, boolean ordenar) {

		Session session = null;
		try {
			// With ordenar set, rows are grouped by their 7-character prefix and sorted by name
			// inside each group. Otherwise they are sorted by full code.
			String ordem = ordenar ? " ORDER BY SUBSTR(ab21codigo, 1, 7), ab21nome" : " ORDER BY ab21codigo";
			session = openSession();
			// LEFT JOIN keeps accounts that have no Ab19 reference; their ab19 columns come back
			// null.
			Query query = session.createQuery("SELECT ab21id, ab21codigo, ab21nome, ab21reduzido, ab19codigo, ab19descr "
					+ "FROM Ab21 "
					+ "LEFT JOIN Ab19 ON ab19id = ab21ctaref "
					+ "WHERE (" + where.getWhere() + " AND (LENGTH(ab21codigo) < 7 OR SUBSTR(ab21codigo, 6, 2) IN (:quintoGrauContabil))) "
					+ getWhereEmpresa("AND") + ordem);
			query.setParametrosWhere(where);
			query.setParametro("quintoGrauContabil", quintoGrau);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
