package sam.dao.cgs;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.base.Ab50DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.types.exception.NonUniqueObject;
import sam.util.Custom;
import sam.util.StringToken;
import cadastro.Ab50;
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc20;

/**
 * DAO for Ab50 items. Every method opens its own session and closes it in finally; write methods
 * commit or roll back their own transaction. Most list queries keep only non-group rows (ab50grupo
 * = 0) and append the default filter from getWherePadrao. Any failure is wrapped in
 * BancoDadosException.
 */
public class Ab50DAO extends Ab50DAOBase {

	/**
	 * Localiza os itens atrelados a data menor ou igual a data informada.
	 *
	 * @param mps
	 * @param where
	 * @param tiposItens
	 * @param dataUltimoInventario
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findBetweenItensAndDataMenorIgualUltimoInventario(Integer mps, ParametrosWhere where, List<Integer> tiposItens, Date dataUltimoInventario) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50descr, aa50na, ab50umu FROM Ab50 "
									+ "INNER JOIN Aa50 ON ab50item = aa50id "
									+ "WHERE ab50mps = :mps AND ab50grupo = 0 AND (ab50dtultinv IS NULL OR ab50dtultinv <= :dataUltimoInventario) AND ab50tipo IN(:listTiposItens) "
									+ where.getWhere("AND")
									+ getWherePadrao("AND")
									+ " ORDER BY ab50mps, ab50codigo");
			q.setParametro("mps", mps);
			q.setParametrosWhere(where);
			q.setParametro("listTiposItens", tiposItens);
			q.setParametro("dataUltimoInventario", dataUltimoInventario);

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar os itens com data menor ou igual ao último inventário.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza a quantidade de registros que utilizam o abreviado informado.
	 *
	 * @param idAb50
	 * @param idAa50
	 * @return
	 * @throws BancoDadosException
	 */
	public Integer findRegistrosUtilizantesByIdAa50(Long idAb50, Long idAa50) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			// The record itself is left out of the count, so 0 means no other record uses the same
			// Aa50.
			Query q = session.createQuery("SELECT COUNT(ab50id) FROM Ab50 WHERE ab50id <> :idAb50 AND ab50item = :idAa50 ");
			q.setParametro("idAb50", idAb50);
			q.setParametro("idAa50", idAa50);

			return (Integer)q.getUniqueResult(MultiSQLType.INTEGER);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar a quantidade de registros utilizantes de um mesmo nome abreviado.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsável por buscar próximo código reduzido.
	 *
	 * @return Código reduzido.
	 * @throws BancoDadosException
	 */
	public Integer findProxReduzido() throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			// MAX returns null on an empty table, and then numbering starts at 1. Two sessions
			// calling this at the same moment can both get the same next value, because nothing
			// here reserves it.
			Query q = session.createQuery("SELECT MAX(ab50reduzido) FROM Ab50 " + getWherePadrao("Where"));

			Integer v = (Integer)q.getUniqueResult(MultiSQLType.INTEGER);

			// Example: a highest reduzido of 41 gives 42.
			return (v != null ? (v.intValue() + 1) : 1);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar o próximo código reduzido da tabela Ab50", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsavel por consultar os dados de preço livre dos itens.
	 *
	 * @param mps
	 * @param where
	 * @return Lista com os resultados.
	 * @throws BancoDadosException
	 */
	public ListResultSet findDadosPrecoLivreBetweenInicialFinal(Integer[] mps, ParametrosWhere where, ParametrosWhere whereExtra) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();

			Query q = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ab50precolivre, ab50precolivre1 FROM Ab50 "
										 + "INNER JOIN Aa50 ON ab50item = aa50id "
										 + "WHERE ab50grupo = 0 AND ab50mps IN (:mps) " + where.getWhere("AND") + whereExtra.getWhere("AND")
										 + getWherePadrao("AND")
										 + "ORDER BY ab50mps, ab50codigo");

			q.setParametro("mps", mps);
			q.setParametrosWhere(where);
			q.setParametrosWhere(whereExtra);

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar dados dos itens - Ab50", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsavel por consultar os dados cadastrais dos itens.
	 *
	 * @param mps
	 * @param where
	 * @return Lista com os resultados.
	 * @throws BancoDadosException
	 */
	public ListResultSet findDadosItensBetweenInicialFinal(Integer[] mps, ParametrosWhere where, ParametrosWhere whereExtra) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();

			Query q = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ab50di, ab50movest, ab50dispvenda, ab50dispcompra, ab50inv, ab50itemterc, ab50incentivo FROM Ab50 "
										 + "INNER JOIN Aa50 ON ab50item = aa50id "
										 + "WHERE ab50grupo = 0 AND ab50mps IN (:mps) " + where.getWhere("AND") + whereExtra.getWhere("AND")
										 + getWherePadrao("AND")
										 + "ORDER BY ab50mps, ab50codigo");

			q.setParametro("mps", mps);
			q.setParametrosWhere(where);
			q.setParametrosWhere(whereExtra);

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar dados dos itens - Ab50", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsavel por consultar os níveis de estoque dos itens.
	 *
	 * @param mps
	 * @param where
	 * @param calcNiveis
	 * @return Lista com os resultados.
	 * @throws BancoDadosException
	 */
	public ListResultSet findDadosNiveisEstoqueBetweenInicialFinal(Integer[] mps, ParametrosWhere where, Integer calcNiveis) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();

			Query q = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ab50estmax, ab50estmin, ab50estseg, ab50ptoped FROM Ab50 "
										 + "INNER JOIN Aa50 ON ab50item = aa50id "
										 + "WHERE ab50grupo = 0 AND ab50calcniveis = :calcNiveis AND ab50mps IN (:mps) " + where.getWhere("AND")
										 + getWherePadrao("AND")
										 + "ORDER BY ab50mps, ab50codigo");

			q.setParametro("mps", mps);
			q.setParametro("calcNiveis", calcNiveis);
			q.setParametrosWhere(where);

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar dados dos itens - Ab50", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza itens através das palavras informadas.
	 *
	 * @param texto
	 * @param where
	 * @param tipoBusca Identificador do tipo de busca:
	 * (0) NA
	 * (1) Descr
	 * (2) Livre
	 * (3) Código
	 * (4) EAN
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findByPalavras(String texto, ParametrosWhere where, int tipoBusca) throws BancoDadosException{
		if (texto == null)
			return null;

		Session session = null;

		try {
			// Each space-separated word becomes its own LIKE condition on the chosen column. All
			// of them are joined with AND, so the word order in the text does not matter.
			List words = new StringToken(texto, " ").getTexts();

			// Any tipoBusca other than 0 to 3 falls through to the EAN column.
			String coluna = (tipoBusca == 0 ? "aa50na" :
							(tipoBusca == 1 ? "aa50descr" :
							(tipoBusca == 2 ? "ab50livre" :
							(tipoBusca == 3 ? "ab50codigo" : "ab50ean")
						  )));

			StringBuilder builder = new StringBuilder(" (");

			// The builder starts as " (", whose length is 2, so the first word gets no leading AND
			// and every later word does. Example: "aço inox" gives ( (UPPER(col) LIKE :palavra0)
			// AND (UPPER(col) LIKE :palavra1) ).
			for (int i = 0; i < words.size(); i++)
				builder.append((builder.length() > 2 ? "AND" : "")).append(" (").append("UPPER(").append(coluna).append(") LIKE :").append("palavra").append(i).append(") ");

			// With no words the group stays as " ( ) ", which leaves an empty condition after AND.
			builder.append(") ");

			session = openSession();
			Query q = session.createQuery(""
								 + "SELECT ab50id, aa50na, aa50descr, ab50livre, ab50codigo, ab50ean, aa50arqfig, ab50str0, ab50str1, ab50str2, ab50str3, ab50str4 FROM Ab50 "
								 + "INNER JOIN Aa50 ON ab50item = aa50id "
								 + "WHERE ab50grupo = 0 " + (where != null ? where.getWhere("AND") : getWherePadrao("AND")) + " AND " + builder.toString()
								 + " ORDER BY " + coluna);

			if (where != null)
				q.setParametrosWhere(where);

			int k = 0;
			// The indexes must match the palavra0, palavra1, ... names built in the loop above, so
			// both loops walk the word list in the same order.
			for (Iterator i = words.iterator(); i.hasNext();)
				q.setParametro("palavra" + (k++), "%" + ((String)i.next()).toUpperCase() + "%");

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao pesquisar itens por palavras - Ab50", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDadosBetweenInicialFinal(Integer[] mps, ParametrosWhere where, boolean semDi, boolean dispVenda) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();

			Query q = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50na FROM Ab50 INNER JOIN Aa50 ON aa50id = ab50item WHERE ab50grupo = 0 AND ab50mps IN (:mps) " + (semDi ? " AND ab50di IS NULL " : "") + (dispVenda ? " AND ab50dispvenda = 1 " : "") + where.getWhere("AND") + getWherePadrao("AND"));

			q.setParametro("mps", mps);
			q.setParametrosWhere(where);

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar dados dos itens - Ab50", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	@Custom(projeto = "Cliente Exemplo")
	public List<Ab50> findBetweenInicialFinal(Integer[] mps, ParametrosWhere where) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT * FROM Ab50 WHERE ab50grupo = 0 AND ab50mps IN (:mps) " + where.getWhere("AND") + getWherePadrao("AND"));

			q.setParametro("mps", mps);
			q.setParametrosWhere(where);

			return (List<Ab50>) q.getList(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar dados dos itens - Ab50", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	public Set<Long> findIdsBetweenInicialFinal(Integer[] mps, ParametrosWhere where) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT ab50id FROM Ab50 WHERE ab50grupo = 0 AND ab50mps IN (:mps) " + where.getWhere("AND") + getWherePadrao("AND"));

			q.setParametro("mps", mps);
			q.setParametrosWhere(where);

			List list = q.getList(MultiSQLType.LONG);
			return new HashSet<>(list);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar dados dos itens - Ab50", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Pesquisa os itens do intervalo inicial/final, podendo filtrar pela presença da DI.
	 *
	 * @param mps
	 * @param where
	 * @param whereExtra
	 * @param whereOrdem
	 * @param ordem 0 - somente itens com DI / 1 - somente itens sem DI / outro - sem filtro.
	 * @throws BancoDadosException
	 */
	public List<Ab50> findBetweenInicialFinal(Integer[] mps, ParametrosWhere where, ParametrosWhere whereExtra, ParametrosWhere whereOrdem, int ordem) throws BancoDadosException{
		Session session = null;

		try{
			String condicao = "";

			// 0 keeps only items with a DI, 1 keeps only items without one, and any other value
			// adds no DI filter.
			if(ordem == 0)
				condicao = " AND ab50di IS NOT NULL ";
			else if(ordem == 1)
				condicao = " AND ab50di IS NULL ";

			session = openSession();
			Query q = session.createQuery("SELECT * FROM Ab50 LEFT JOIN Ab10 ON ab50ncm = ab10id WHERE ab50grupo = 0 AND ab50mps IN (:mps) " + where.getWhere("AND") + whereExtra.getWhere("AND") + condicao + whereOrdem.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab50mps, ab50codigo");

			q.setParametro("mps", mps);
			q.setParametrosWhere(where);
			q.setParametrosWhere(whereExtra);
			q.setParametrosWhere(whereOrdem);

			return (List<Ab50>) q.getList(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar dados dos itens - Ab50", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsável por localizar as entidades pelo código e pela abreviatura,
	 * somente quando os códigos forem diferentes e as abreviaturas forem iguais.
	 *
	 * @param id Código da entidade.
	 * @param na Abreviatura da entidade.
	 *
	 * @return A entidade Ab50.
	 */
	public Ab50 findByCodigoAndNA(Long id, String na) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			String sql = "";
			// With no id, every record with the abbreviation counts. With an id, that record
			// itself is left out, so a record being edited does not clash with itself.
			if (id == null)
				sql = "SELECT * FROM Ab50 INNER JOIN Aa50 ON ab50item = aa50id WHERE UPPER(aa50na) = :na " + getWherePadrao("And");
			else
				sql = "SELECT * FROM Ab50 INNER JOIN Aa50 ON ab50item = aa50id WHERE ab50id <> :id AND UPPER(aa50na) = :na " + getWherePadrao("And");

			Query q = session.createQuery(sql);

			if (id != null)
				q.setParametro("id", id);

			// Both sides are upper-cased, so the abbreviation comparison ignores case.
			q.setParametro("na", (na == null ? null : na.toUpperCase()));

			// As with the EAN and livre lookups, one clashing record is enough, so at most one
			// row is fetched.
			q.setMaxResults(1);
			return (Ab50)q.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar nome abreviado na tabela Aa50", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsável por localizar outro registro que utilize
	 * o código reduzido informado.
	 *
	 * @param id Código da entidade.
	 * @param codigo Código Reduzido.
	 *
	 * @return A entidade Ab50.
	 */
	public Ab50 findByCodigoAndReduzido(Long id, Long codigo) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			String sql = "";
			if (id == null)
				sql = "SELECT * FROM Ab50 WHERE ab50reduzido = :red " + getWherePadrao("And");
			else
				sql = "SELECT * FROM Ab50 WHERE ab50id <> :id AND ab50reduzido = :red " + getWherePadrao("And");

			Query q = session.createQuery(sql);

			if (id != null)
				q.setParametro("id", id);

			q.setParametro("red", codigo);

			return (Ab50)q.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar código reduzido na tabela Ab50", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsável por localizar outro registro que utilize
	 * o código EAN informado.
	 *
	 * @param id Código da entidade.
	 * @param ean Código EAN.
	 *
	 * @return A entidade Ab50.
	 */
	public Ab50 findByCodigoAndEAN(Long id, String ean) throws BancoDadosException{
		Session session = null;

		try{
			String sql = "";

			session = openSession();

			if (id == null)
				sql = "SELECT * FROM Ab50 WHERE UPPER(ab50ean) = :ean " + getWherePadrao("And");
			else
				sql = "SELECT * FROM Ab50 WHERE ab50id <> :id AND UPPER(ab50ean) = :ean " + getWherePadrao("And");

			Query q = session.createQuery(sql);

			if (id != null)
				q.setParametro("id", id);

			q.setParametro("ean", (ean == null ? null : ean.toUpperCase()));
			// Only the first clashing record is needed to flag a duplicate EAN, so at most one row
			// is fetched.
			q.setMaxResults(1);

			return (Ab50)q.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar código EAN na tabela Ab50", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsável por localizar outro registro que utilize
	 * o código livre informado.
	 *
	 * @param id Código da entidade.
	 * @param livre Código livre.
	 *
	 * @return A entidade Ab50.
	 */
	public Ab50 findByCodigoAndLivre(Long id, String livre) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			String sql = "";
			if (id == null)
				sql = "SELECT * FROM Ab50 WHERE UPPER(ab50livre) = :livre " + getWherePadrao("And");
			else
				sql = "SELECT * FROM Ab50 WHERE ab50id <> :id AND UPPER(ab50livre) = :livre " + getWherePadrao("And");

			Query q = session.createQuery(sql);

			if (id != null)
				q.setParametro("id", id);

			q.setParametro("livre", (livre == null ? null : livre.toUpperCase()));
			// As with EAN, one clashing record is enough to flag a duplicate livre code.
			q.setMaxResults(1);

			return (Ab50)q.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar campo Livre na tabela Ab50", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsável por localizar os Id's dos graus inferiores.
	 *
	 * @param mps
	 * @param codigo
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findIdGrausInferioresByMPSAndCodigo(Integer mps, String codigo) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();

			Query q = session.createQuery("SELECT ab50id, ab50item FROM Ab50 WHERE ab50mps = :mps AND UPPER(ab50codigo) LIKE :codigo" + getWherePadrao("And"));

			q.setParametro("mps", mps);
			// The trailing % makes this a prefix match. Example: code "01.02" also matches
			// "01.02.003", that is, every code below it in the hierarchy, including the code
			// itself.
			q.setParametro("codigo", (codigo == null ? null : codigo.toUpperCase() + "%"));

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar Id's dos graus inferiores na tabela Ab50", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsável por encontrar o grupo
	 * de um determinado item.
	 *
	 * @param mps : MPS
	 * @param codigo : Código
	 *
	 * @return : Grupo
	 */
	public Integer findGrupoByMpsAndCodigo(Integer mps, String codigo) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT ab50grupo FROM Ab50 WHERE ab50mps =:mps AND UPPER(ab50codigo) =:codigo " + getWherePadrao("And"));

			q.setParametro("mps", mps);
			q.setParametro("codigo", (codigo == null ? null : codigo.toUpperCase()));

			return (Integer)q.getUniqueResult(MultiSQLType.INTEGER);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar o grupo do item pesquisado", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsável por encontrar o grupo
	 * de um determinado item.
	 *
	 * @param id : Id Ab50
	 *
	 * @return : Grupo
	 * @throws BancoDadosException
	 */
	public Integer findGrupoById(Long id) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			// No default filter is applied, so any id is found whatever getWherePadrao would
			// exclude.
			Query q = session.createQuery("SELECT ab50grupo FROM Ab50 WHERE ab50id = :ab50id");

			q.setParametro("ab50id", id);

			return (Integer)q.getUniqueResult(MultiSQLType.INTEGER);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar o grupo do item pesquisado", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	public List<Ab50> findByMPSBetweenCodigo(Integer mps, String codigoInicial, String codigoFinal) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			// The range is compared on the upper-cased code, so both bounds are upper-cased to
			// match. A null bound leaves the BETWEEN with no value to compare against.
			Query q = session.createQuery("SELECT * FROM Ab50 WHERE ab50mps = :mps AND UPPER(ab50codigo) BETWEEN :codigoInicial AND :codigoFinal " + getWherePadrao("And") + " ORDER BY ab50mps, ab50codigo");

			q.setParametro("mps", mps);
			q.setParametro("codigoInicial", (codigoInicial == null ? null : codigoInicial.toUpperCase()));
			q.setParametro("codigoFinal", (codigoFinal == null ? null : codigoFinal.toUpperCase()));

			return (List<Ab50>) q.getList(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar lista de Ab50 no intervalo de códigos mencionado", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	public List<Ab50> findByMPSBetweenCodigo(Integer mps, ParametrosWhere where) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			// getWhere() is used without a prefix because "AND" is already written before it, so
			// where must not be empty or the statement is left with a dangling AND.
			Query q = session.createQuery("SELECT * FROM Ab50 WHERE ab50mps = :mps AND " + where.getWhere() + getWherePadrao("And") + " AND ab50grupo = 0 ORDER BY ab50mps, ab50codigo");

			q.setParametro("mps", mps);
			q.setParametrosWhere(where);

			return (List<Ab50>) q.getList(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar lista de Ab50 no intervalo de códigos mencionado", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Busca os itens cuja configuração de níveis de estoque é "Automática".
	 *
	 * @param mps
	 * @param where
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Ab50> findByMPSBetweenCodigoAndNiveisEstoqueAutomatico(Integer mps, ParametrosWhere where) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			// ab50calcniveis = 0 picks the items whose stock levels are calculated automatically,
			// as the method's own comment states.
			Query q = session.createQuery("SELECT * FROM Ab50 WHERE ab50mps = :mps AND " + where.getWhere() + getWherePadrao("And") + " AND ab50grupo = 0 AND ab50calcniveis = 0 ORDER BY ab50mps, ab50codigo");

			q.setParametro("mps", mps);
			q.setParametrosWhere(where);

			return (List<Ab50>) q.getList(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar lista de Ab50 no intervalo de códigos mencionado", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	public List<Long> findIdsByMPSBetweenCodigo(Integer mps, ParametrosWhere where) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT ab50id FROM Ab50 WHERE ab50mps = :mps AND " + where.getWhere() + getWherePadrao("And") + " AND ab50grupo = 0 ORDER BY ab50mps, ab50codigo");

			q.setParametro("mps", mps);
			q.setParametrosWhere(where);

			return (List<Long>) q.getList(MultiSQLType.LONG);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar lista de ids de Ab50 no intervalo de códigos mencionado", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza ids dos itens atrelados ao intervalo e ao tipo informado.
	 *
	 * @param mps
	 * @param where
	 * @param tiposItens
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Long> findIdsByMPSBetweenCodigoAndTipoItem(Integer mps, ParametrosWhere where, List<Integer> tiposItens) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT ab50id FROM Ab50 WHERE ab50grupo = 0 AND ab50mps = :mps " + where.getWhere("AND") + " AND ab50tipo IN(:listTiposItens) " + getWherePadrao("AND") + " ORDER BY ab50mps, ab50codigo");
			q.setParametro("mps", mps);
			q.setParametrosWhere(where);
			q.setParametro("listTiposItens", tiposItens);

			return q.getList(MultiSQLType.LONG);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar lista de ids de Ab50 no intervalo de códigos mencionado.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza ids dos itens que não possuem di, atrelados ao intervalo e ao tipo informado.
	 *
	 * @param mps
	 * @param where
	 * @param tiposItens
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Long> findIdsByMPSBetweenCodigoAndTipoItem(Integer mps, ParametrosWhere where, List<Integer> tiposItens, ParametrosWhere whereExtra) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT ab50id FROM Ab50 WHERE ab50grupo = 0 AND ab50di IS NULL AND ab50mps = :mps " + where.getWhere("AND") + " AND ab50tipo IN(:listTiposItens) " + whereExtra.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab50mps, ab50codigo");
			q.setParametro("mps", mps);
			q.setParametrosWhere(where);
			q.setParametro("listTiposItens", tiposItens);
			q.setParametrosWhere(whereExtra);

			return q.getList(MultiSQLType.LONG);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar lista de ids de Ab50 no intervalo de códigos mencionado.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza ids dos itens inventariáveis atrelados ao intervalo e ao tipo informado.
	 *
	 * @param mps
	 * @param where
	 * @param tiposItens
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Long> findIdsByMPSBetweenCodigoAndTipoItemAndInventariaveis(Integer mps, ParametrosWhere where, List<Integer> tiposItens) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT ab50id FROM Ab50 WHERE ab50grupo = 0 AND ab50mps = :mps " + where.getWhere("AND") + " AND ab50tipo IN(:listTiposItens) AND ab50inv = 1 " + getWherePadrao("AND") + " ORDER BY ab50mps, ab50codigo");
			q.setParametro("mps", mps);
			q.setParametrosWhere(where);
			q.setParametro("listTiposItens", tiposItens);

			return q.getList(MultiSQLType.LONG);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar lista de ids de Ab50 no intervalo de códigos mencionado.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Method responsavel por selecionar todos os itens que não sejam grupo, bem como
	 * o saldo inicial dos mesmos.
	 *
	 * @param mps
	 * @param where
	 * @return O ListResultSet com o resultado da pesquisa.
	 * @throws BancoDadosException
	 */
	public ListResultSet findSaldoInicialAllItensNaoGrupo(Integer[] mps, ParametrosWhere where) throws BancoDadosException{
		Session session = null;
		try{
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab50id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, ab50umvol, ab50pmant, ab50bcicmsstant, ab50icmsstant, bc03id, bc03item, bc03stat, bc03local, bc03lote, bc03serie, bc031qtdsdo, bc03num, bc032tipo, bc032ent, bc032id FROM Ab50 ");
			sql.append("INNER JOIN Aa50 ON ab50item = aa50id ");
			// The Bc03 default filter is placed in the join condition rather than in WHERE, so
			// items with no balance still come back thanks to the LEFT JOIN.
			sql.append("LEFT JOIN Bc03 ON bc03item = ab50id ").append(getWherePadrao("AND", Bc03.class));
			// The IN subquery and the Bc031 join below both use month 0 and year 0, so only the
			// opening balance record of each Bc03 balance is joined; without both, balances of
			// other periods would repeat rows.
			sql.append(" AND bc03id IN (SELECT bc031acum FROM Bc031 WHERE bc031mes = 0 AND bc031ano = 0) ");
			sql.append("LEFT JOIN Bc031 ON bc031acum = bc03id AND bc031mes = 0 AND bc031ano = 0 ");
			sql.append("LEFT JOIN Bc032 ON bc032acum = bc03id ");
			sql.append("WHERE ab50grupo = 0 AND ab50mps IN (:mps) AND ").append(where.getWhere()).append(getWherePadrao("AND", Ab50.class));
			// The extra Bc03 and Bc032 sort keys keep the rows for one item grouped in a steady
			// order for whoever reads the result in sequence.
			sql.append(" ORDER BY ab50mps, ab50codigo, bc03stat, bc03local, bc03lote, bc03serie, bc032tipo, bc032ent, bc03num");

			Query q = session.createQuery(sql.toString());
			q.setParametro("mps", mps);
			q.setParametrosWhere(where);

			return q.getListResultSet();

		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar todos os itens que não sejam grupo e o saldo inicial dos mesmos.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsável por encontrar o único registro de acordo com o Aa50 informado.
	 *
	 * @param id
	 * @return Entidade.
	 */
	public Ab50 findByAa50(Long id){
		if (id == null)
			return null;

		Session session = null;
		try{
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Ab50 WHERE ab50item = :aa50 " + getWherePadrao("AND") + " ORDER BY ab50mps");
			// The query is marked cacheable, so repeated lookups for the same Aa50 can be served
			// from the session cache.
			query.setCacheableQuery(true);
			query.setParametro("aa50", id);
			// One Aa50 can back several Ab50 records; ordering by mps and taking one row returns
			// the record with the lowest mps.
			query.setMaxResults(1);

			return (Ab50) query.getUniqueResult(MultiSQLType.ENTIDADE);

		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar registro a partir do Aa50 informado.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	public List<Ab50> findAllByAa50(Long id){
		if (id == null)
			return null;

		Session session = null;
		try{
			session = openSession();

			Query q = session.createQuery("SELECT * FROM Ab50 WHERE ab50item = :aa50 " + getWherePadrao("AND"));
			q.setParametro("aa50", id);

			return q.getList(MultiSQLType.ENTIDADE);

		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar registro a partir do Aa50 informado.", e);
		}finally{
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Método responsável por verificar se existe item com o Aa50 e o MPS informados.
	 *
	 * @param id Code.
	 * @param mps MPS.
	 * @return booleano que indica se existe o registro ou não.
	 */
	public boolean findByItemAndMPS(Long id, int mps){
		if (id == null)
			return false;

		Session session = null;
		try{
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Ab50 WHERE ab50item = :aa50 AND ab50mps = :MPS " + getWherePadrao("AND") + " ORDER BY ab50mps");
			query.setParametro("aa50", id);
			query.setParametro("MPS", mps);

			// The entity is read only to test for its existence. More than one row for the same
			// item and mps would make getUniqueResult fail rather than return true.
			return (Ab50) query.getUniqueResult(MultiSQLType.ENTIDADE) != null;

		}catch(Exception e){
			throw new BancoDadosException("Erro ao verificar se item já foi caracterizado como material, produto ou serviço - Ab50.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsável por localizar a entidade pelo mps e código.
	 *
	 * @param mps MPS.
	 * @param codigo Código.
	 *
	 * @return A entidade Ab50.
	 */
	public Ab50 findByMpsAndCodigo(Integer mps, String codigo) throws BancoDadosException{
		// With either key null there can be no match, so the method returns before opening a
		// session.
		if (mps == null)
			return null;

		if (codigo == null)
			return null;

		Session session = null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT * FROM Ab50 WHERE ab50mps =:mps AND UPPER(ab50codigo) =:codigo " + getWherePadrao("And"));

			q.setParametro("mps", mps);
			q.setParametro("codigo", (codigo == null ? null : codigo.toUpperCase()));

			return (Ab50) q.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar registro a partir do mps e código pesquisados.", e);
		}finally{
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Método responsável por localizar o id da entidade pelo mps e código.
	 *
	 * @param mps MPS.
	 * @param codigo Código.
	 *
	 * @return O id da entidade Ab50.
	 */
	public Long findIdByMpsAndCodigo(Integer mps, String codigo) throws BancoDadosException{
		if (mps == null)
			return null;

		if (codigo == null)
			return null;

		Session session = null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT ab50id FROM Ab50 WHERE ab50mps =:mps AND UPPER(ab50codigo) =:codigo " + getWherePadrao("And"));

			q.setParametro("mps", mps);
			q.setParametro("codigo", (codigo == null ? null : codigo.toUpperCase()));

			return (Long) q.getUniqueResult(MultiSQLType.LONG);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar registro (id) a partir do mps e código pesquisados.", e);
		}finally{
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Método responsável por localizar a entidade pelo código.
	 *
	 * @param codigo Código.
	 * @param tipo Tipo da busca: 0 - Código/ 1 - EAN/ 2 - Livre/ 3 - Str0/ 4 - Str1/ 5 - Str2/
	 * 							  6 - Str3/ 7 - Str4.
	 *
	 * @return A entidade Ab50.
	 */
	public Ab50 findByCodigo(String codigo, int tipo) throws BancoDadosException{
		if (codigo == null)
			return null;

		Session session = null;
		String campo = null;

		// Any tipo outside 0 to 7 returns null without touching the database.
		if (tipo == 0)
			campo = "ab50codigo";
		else if(tipo == 1)
			campo = "ab50ean";
		else if(tipo == 2)
			campo = "ab50livre";
		else if(tipo == 3)
			campo = "ab50str0";
		else if(tipo == 4)
			campo = "ab50str1";
		else if(tipo == 5)
			campo = "ab50str2";
		else if(tipo == 6)
			campo = "ab50str3";
		else if(tipo == 7)
			campo = "ab50str4";
		else
			return null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT * FROM Ab50 WHERE UPPER(" + campo + ") =:codigo "+ getWherePadrao("And"));

			q.setParametro("codigo", (codigo == null ? null : codigo.toUpperCase()));

			return (Ab50) q.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch(NonUniqueObject naoUnico){
			throw new ValidacaoException(naoUnico.getMessage() + "\nO código de item "+ codigo +" está presente em mais de um registro.");
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar registro a partir do código.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsável por localizar todos os ids de Ab50 a partir do Aa50 e
	 * do Ab50 informados. Serve para localizar os itens com o mesmo abreviado.
	 *
	 * @param idAa50
	 * @param idAb50
	 * @return.
	 */
	public List<Long> findIdsByAa50NotAb50(Long idAa50, Long idAb50) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			// The given Ab50 is left out, so only the other records sharing the Aa50 are returned.
			// The default filter is not applied here.
			Query q = session.createQuery("SELECT ab50id FROM Ab50 WHERE ab50item = :idAa50 AND ab50id <> :idAb50");
			q.setParametro("idAa50", idAa50);
			q.setParametro("idAb50", idAb50);

			return (List<Long>) q.getList(MultiSQLType.LONG);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar Id's dos itens (Ab50) que utilizam o mesmo cadastro Aa50", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	* Método responsavel por selecionar o estoque minimo dos itens.
	*
	* @return O ListResultSet com o resultado da pesquisa.
	*/
	public ListResultSet findEstoqueMinimoBetweenItem(Integer ps, ParametrosWhere where) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			// Here where supplies the WHERE keyword itself, so it must not be empty or the fixed
			// conditions would start with AND.
			Query q = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50na, ab50umu, ab50estmin FROM Ab50 INNER JOIN Aa50 ON ab50item = aa50id " + where.getWhere("WHERE") + " AND ab50mps = :ps AND ab50grupo = 0 " + getWherePadrao("AND") + " ORDER BY ab50mps, ab50codigo");

			q.setParametro("ps", ps);
			q.setParametrosWhere(where);

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar o estoque mínimo dos itens.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Recupera lista dos itens através dos ids informados.
	 *
	 * @param ids
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findItensByIds(List<Long> ids) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			Query query = session.createQuery("SELECT ab50mps, ab50codigo, aa50na FROM Ab50 INNER JOIN Aa50 ON ab50item = aa50id WHERE ab50id IN (:ab50ids) " + getWherePadrao("AND") + " ORDER BY ab50mps, ab50codigo");
			query.setParametro("ab50ids", ids);

			return query.getListResultSet();
		}catch (Exception e){
			throw new BancoDadosException("Erro ao localizar itens pelos ids.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza valor do campo Decimal de um determinado registro.
	 *
	 * @param idAb50
	 * @param coluna
	 * @return
	 * @throws BancoDadosException
	 */
	public Decimal findValorColunaDecimalByIdItem(Long idAb50, String coluna) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();

			// The column name is concatenated straight into the SELECT, so it must be a column of
			// Ab50 chosen by the program; it cannot be sent as a bound parameter.
			Query query = session.createQuery("SELECT " + coluna + " FROM Ab50 "
											  + "WHERE ab50id = :idAb50 "
											  + getWherePadrao("AND"));
			query.setParametro("idAb50", idAb50);

			// A missing row and a null column both come back as zero, so a caller cannot tell them
			// apart from a stored zero.
			Decimal retorno = (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);

			if (retorno != null)
				return retorno;
			else
				return new Decimal(0);
		}catch (Exception e){
			throw new BancoDadosException("Erro ao obter o valor de uma coluna Decimal de um determinado registro.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza valor do campo Integer de um determinado registro.
	 *
	 * @param idAb50
	 * @param coluna
	 * @return
	 * @throws BancoDadosException
	 */
	public Integer findValorColunaIntegerByIdItem(Long idAb50, String coluna) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();

			Query query = session.createQuery("SELECT " + coluna + " FROM Ab50 "
											  + "WHERE ab50id = :idAb50 "
											  + getWherePadrao("AND"));
			query.setParametro("idAb50", idAb50);

			// As with the Decimal variant, both a missing row and a null column become 0.
			Integer retorno = (Integer)query.getUniqueResult(MultiSQLType.INTEGER);

			if (retorno != null)
				return retorno;
			else
				return new Integer(0);
		}catch (Exception e){
			throw new BancoDadosException("Erro ao obter o valor de uma coluna Integer de um determinado registro.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza valor do campo Long de um determinado registro.
	 *
	 * @param idAb50
	 * @param coluna
	 * @return
	 * @throws BancoDadosException
	 */
	public Long findValorColunaLongByIdItem(Long idAb50, String coluna) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();

			Query query = session.createQuery("SELECT " + coluna + " FROM Ab50 "
											  + "WHERE ab50id = :idAb50 "
											  + getWherePadrao("AND"));
			query.setParametro("idAb50", idAb50);

			// Unlike the Decimal and Integer variants, a missing row or null column is returned as
			// null.
			Long retorno = (Long)query.getUniqueResult(MultiSQLType.LONG);

			return retorno;
		}catch (Exception e){
			throw new BancoDadosException("Erro ao obter o valor de uma coluna Long de um determinado registro.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Busca ab50id (identificador primário do item) e ab50itemest (item considerado para estoque) dos itens atreladaos aos mps e intervalo
	 * de códigos.
	 *
	 * @param mps
	 * @param where
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findIdItensAndIdItensEstoque(Integer[] mps, ParametrosWhere where) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			// As above, where opens the WHERE clause and so must hold at least one condition.
			Query query = session.createQuery("SELECT ab50id, ab50itemest FROM Ab50 " + where.getWhere("WHERE") + " AND ab50mps IN (:mps) AND ab50grupo = 0 " + getWherePadrao("AND"));
			query.setParametro("mps", mps);
			query.setParametrosWhere(where);

			return query.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao obter o ab50id (Identificador primário do item) e ab50itemest (Item considerado para estoque) dos itens informados.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	public List<Long> findIdsByMpsBetweenCodigo(Integer[] mps, ParametrosWhere where) throws BancoDadosException{
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT ab50id FROM Ab50 WHERE ab50grupo = 0 AND ab50mps IN (:mps) " + where.getWhere("AND") + getWherePadrao("AND") + "ORDER BY ab50mps, ab50codigo");
			query.setParametro("mps", mps);
			query.setParametrosWhere(where);

			return query.getList(MultiSQLType.LONG);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao obter o ab50id (Identificador primário do item) dos itens informados.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Busca ids dos itens cujo campo ab50atulctos encontra-se com valor 1 e mps diferente de 2,
	 * ou seja, itens que são necessários atualizar os lançamentos de estoques.
	 *
	 * @return Lista contendo os ids encontrados.
	 * @throws BancoDadosException
	 */
	public List<Long> findAllIdsNecessarioAtualizarLctos() throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			// mps 2 is always left out, as in findAllIdsNaoGrupos.
			Query query = session.createQuery("SELECT ab50id FROM Ab50 WHERE ab50atulctos = 1 AND ab50mps <> 2 "
											+ getWherePadrao("AND") + " ORDER BY ab50mps, ab50codigo");
			List<Long> ids = query.getList(MultiSQLType.LONG);

			return ids;
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar os ids dos itens que necessitam atualizar os lançamentos de estoque.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Busca ids de todos os itens que não sejam grupos.
	 *
	 * @return Lista contendo os ids encontrados.
	 * @throws BancoDadosException
	 */
	public List<Long> findAllIdsNaoGrupos() throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			// Groups and mps 2 are left out.
			Query query = session.createQuery("SELECT ab50id FROM Ab50 WHERE ab50grupo = 0 AND ab50mps <> 2 "
											+ getWherePadrao("AND") + " ORDER BY ab50mps, ab50codigo");
			List<Long> ids = query.getList(MultiSQLType.LONG);

			return ids;
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar os ids dos itens que não são grupo.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza os itens cadastrados no mps informado por intervalo.
	 *
	 * @param mps
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findBetweenItens(int mps, ParametrosWhere where) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu FROM Ab50 "
									+ "INNER JOIN Aa50 ON ab50item = aa50id "
									+ "WHERE ab50mps = :mps " + where.getWhere("AND") + " AND ab50grupo = 0 "
									+ getWherePadrao("AND")
									+ "ORDER BY ab50mps, ab50codigo");
			q.setParametro("mps", mps);
			q.setParametrosWhere(where);

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao obter os itens por intervalo.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza os itens cadastrados no mps informado por intervalo e tipo de item.
	 *
	 * @param mps
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findBetweenItens(int mps, ParametrosWhere where, List<Integer> tiposItens, ParametrosWhere whereExtra) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu FROM Ab50 "
									+ "INNER JOIN Aa50 ON ab50item = aa50id "
									+ "WHERE ab50mps = :mps " + where.getWhere("AND") + " AND ab50grupo = 0 AND ab50tipo IN (:listTiposItens) " + whereExtra.getWhere("AND")
									+ getWherePadrao("AND")
									+ "ORDER BY ab50mps, ab50codigo");
			q.setParametro("mps", mps);
			q.setParametrosWhere(where);
			q.setParametro("listTiposItens", tiposItens);
			q.setParametrosWhere(whereExtra);

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao obter os itens por intervalo.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza os itens cadastrados no mps informado por intervalo,
	 * classificação ABC, podendo ser itens inventariáveis ou não, tipo do item e critério específico.
	 * Ordenando pelo parâmetro informado.
	 *
	 * @param mps
	 * @param parametroOrdenacao 0 - mps e código / 1 - NA / 2 - descrição / outro - reduzido.
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(int mps, ParametrosWhere where, boolean classeA, boolean classeB, boolean classeC, boolean inventariavel, boolean naoInventariavel, List<Integer> tiposItens, ParametrosWhere whereExtra, int parametroOrdenacao) throws BancoDadosException{
		Session session = null;

		try{
			List<String> classABC = new ArrayList<String>();
			if(classeA)
				classABC.add("A");
			if(classeB)
				classABC.add("B");
			if(classeC)
				classABC.add("C");

			String campoInventario = "";

			// Asking for both or for neither means no inventory filter at all.
			if( (inventariavel && naoInventariavel) || (!inventariavel && !naoInventariavel) )
				campoInventario = "";
			else if(inventariavel)
				campoInventario = " AND ab50inv = 1 ";
			else if(naoInventariavel)
				campoInventario = " AND ab50inv = 0 ";

			session = openSession();
			Query q = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50na, aa50descr, ab50reduzido, ab50umu, ab50abc, ab50tipo, ab50estmax, ab50estmin, ab50ptoped, ab50estseg, ab50di, ab50itemest FROM Ab50 "
									+ "INNER JOIN Aa50 ON ab50item = aa50id "
									+ "WHERE ab50mps = :mps " + where.getWhere("AND") + " AND ab50grupo = 0 "
									+ " AND (ab50abc IN(:classABC) OR ab50abc IS NULL) " + campoInventario + " AND ab50tipo IN(:listTiposItens) " + whereExtra.getWhere("AND")
									+ getWherePadrao("AND")
									+ "ORDER BY " + (parametroOrdenacao == 0 ? "ab50mps, ab50codigo" : (parametroOrdenacao == 1 ? "aa50na" : (parametroOrdenacao == 2 ? "aa50descr" : "ab50reduzido"))));
			q.setParametro("mps", mps);
			q.setParametrosWhere(where);
			q.setParametro("classABC", classABC);
			q.setParametro("listTiposItens", tiposItens);
			q.setParametrosWhere(whereExtra);

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao obter os itens por intervalo, classificação ABC, inventariáveis ou não, tipo do item e critério específico.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza os itens cadastrados no mps informado por intervalo, classificação ABC, podendo ser itens inventariáveis ou não,
	 * tipo do item e critério específico.
	 *
	 * @param mps
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(int mps, ParametrosWhere where, boolean classeA, boolean classeB, boolean classeC, boolean inventariavel, boolean naoInventariavel, List<Integer> tiposItens, ParametrosWhere whereExtra) throws BancoDadosException{
		// Same search with ordering 0, that is, by mps and code.
		return findBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(mps, where, classeA, classeB, classeC, inventariavel, naoInventariavel, tiposItens, whereExtra, 0);
	}

	/**
	 * Localiza os itens cadastrados nos mps informados por intervalo, classificação ABC, podendo ser itens inventariáveis ou não,
	 * tipo do item e critério específico.
	 *
	 * @param mps
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(Integer[] mps, ParametrosWhere where, boolean classeA, boolean classeB, boolean classeC, boolean inventariavel, boolean naoInventariavel, List<Integer> tiposItens, ParametrosWhere whereExtra) throws BancoDadosException{
		Session session = null;

		try{
			List<String> classABC = new ArrayList<String>();
			if(classeA)
				classABC.add("A");
			if(classeB)
				classABC.add("B");
			if(classeC)
				classABC.add("C");

			String campoInventario = "";

			if( (inventariavel && naoInventariavel) || (!inventariavel && !naoInventariavel) )
				campoInventario = "";
			else if(inventariavel)
				campoInventario = " AND ab50inv = 1 ";
			else if(naoInventariavel)
				campoInventario = " AND ab50inv = 0 ";

			session = openSession();
			Query q = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, ab50abc, ab50tipo, ab50estmax, ab50estmin, ab50estseg, ab50ptoped, ab50leadtime, ab50pmatu, ab50custo, ab50maior, ab50menor, ab50ultimo FROM Ab50 "
									+ "INNER JOIN Aa50 ON ab50item = aa50id "
									+ "WHERE ab50mps IN (:mps) " + where.getWhere("AND") + " AND ab50grupo = 0 "
									+ " AND (ab50abc IN(:classABC) OR ab50abc IS NULL) " + campoInventario + " AND ab50tipo IN(:listTiposItens) " + whereExtra.getWhere("AND")
									+ getWherePadrao("AND")
									+ "ORDER BY ab50mps, ab50codigo");
			q.setParametro("mps", mps);
			q.setParametrosWhere(where);
			q.setParametro("classABC", classABC);
			q.setParametro("listTiposItens", tiposItens);
			q.setParametrosWhere(whereExtra);

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao obter os itens por intervalo, classificação ABC, inventariáveis ou não, tipo do item e critério específico.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza os itens cadastrados no mps informado por intervalo e tipo e dados para o relatório Livro P3.
	 *
	 * @param mps
	 * @param where
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findBetweenItensLivroP3(int mps, ParametrosWhere where, List<Integer> tiposItens) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, ab10codigo FROM Ab50 "
									+ "INNER JOIN Aa50 ON ab50item = aa50id "
									+ "LEFT JOIN Ab10 ON ab50ncm = ab10id "
									+ "WHERE ab50mps = :mps " + where.getWhere("AND") + " AND ab50grupo = 0 AND ab50inv = 1 AND ab50tipo IN (:listTiposItens) "
									+ getWherePadrao("AND")
									+ "ORDER BY ab50mps, ab50codigo");
			q.setParametro("mps", mps);
			q.setParametrosWhere(where);
			q.setParametro("listTiposItens", tiposItens);

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao obter os itens por intervalo contendo dados usados para o livro P3.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Busca os ids dos itens cadastrados no mps informado por intervalo, classificação ABC, podendo ser itens inventariáveis ou não,
	 * tipo do item e critério específico do item.
	 *
	 * @param mps
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Long> findIdsBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(int mps, ParametrosWhere where, boolean classeA, boolean classeB, boolean classeC, boolean inventariavel, boolean naoInventariavel, List<Integer> tiposItens, ParametrosWhere whereExtra) throws BancoDadosException{
		Session session = null;

		try{
			List<String> classABC = new ArrayList<String>();
			if(classeA)
				classABC.add("A");
			if(classeB)
				classABC.add("B");
			if(classeC)
				classABC.add("C");

			String campoInventario = "";

			if( (inventariavel && naoInventariavel) || (!inventariavel && !naoInventariavel) )
				campoInventario = "";
			else if(inventariavel)
				campoInventario = " AND ab50inv = 1 ";
			else if(naoInventariavel)
				campoInventario = " AND ab50inv = 0 ";

			session = openSession();
			Query q = session.createQuery("SELECT ab50id FROM Ab50 "
									+ "INNER JOIN Aa50 ON ab50item = aa50id "
									+ "WHERE ab50mps = :mps " + where.getWhere("AND") + " AND ab50grupo = 0 "
									+ " AND (ab50abc IN(:classABC) OR ab50abc IS NULL) " + campoInventario + " AND ab50tipo IN(:listTiposItens) " + whereExtra.getWhere("AND")
									+ getWherePadrao("AND")
									+ "ORDER BY ab50mps, ab50codigo");
			q.setParametro("mps", mps);
			q.setParametrosWhere(where);
			q.setParametro("classABC", classABC);
			q.setParametro("listTiposItens", tiposItens);
			q.setParametrosWhere(whereExtra);

			return q.getList(MultiSQLType.LONG);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao obter os ids dos itens por intervalo, classificação ABC, inventariáveis ou não, tipo do item e critério específico.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Busca os ids dos itens cadastrados nos mps informados por intervalo, classificação ABC, podendo ser itens inventariáveis ou não,
	 * tipo do item e critério específico do item.
	 *
	 * @param mps
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Long> findIdsBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(Integer[] mps, ParametrosWhere where, boolean classeA, boolean classeB, boolean classeC, boolean inventariavel, boolean naoInventariavel, List<Integer> tiposItens, ParametrosWhere whereExtra) throws BancoDadosException{
		Session session = null;

		try{
			List<String> classABC = new ArrayList<String>();
			if(classeA)
				classABC.add("A");
			if(classeB)
				classABC.add("B");
			if(classeC)
				classABC.add("C");

			String campoInventario = "";

			if( (inventariavel && naoInventariavel) || (!inventariavel && !naoInventariavel) )
				campoInventario = "";
			else if(inventariavel)
				campoInventario = " AND ab50inv = 1 ";
			else if(naoInventariavel)
				campoInventario = " AND ab50inv = 0 ";

			session = openSession();
			Query q = session.createQuery("SELECT ab50id FROM Ab50 "
									+ "INNER JOIN Aa50 ON ab50item = aa50id "
									+ "WHERE ab50mps IN (:mps) " + where.getWhere("AND") + " AND ab50grupo = 0 "
									+ " AND (ab50abc IN(:classABC) OR ab50abc IS NULL) " + campoInventario + " AND ab50tipo IN(:listTiposItens) " + whereExtra.getWhere("AND")
									+ getWherePadrao("AND")
									+ "ORDER BY ab50mps, ab50codigo");
			q.setParametro("mps", mps);
			q.setParametrosWhere(where);
			q.setParametro("classABC", classABC);
			q.setParametro("listTiposItens", tiposItens);
			q.setParametrosWhere(whereExtra);

			return q.getList(MultiSQLType.LONG);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao obter os ids dos itens por intervalo, classificação ABC, inventariáveis ou não, tipo do item e critério específico.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza itens que não estão agrupados pelo BC20.
	 *
	 * @param inventariavel Indica se o item deve ser inventariável.
	 * @return ListResultSet com os resultados da pesquisa.
	 * @throws BancoDadosException
	 */
	public ListResultSet findItensInventariaveisOrNaoAndNaoAgrupados(Integer inventariavel) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			// The two null columns keep the result shape the same as a grouped listing, for items
			// that do not belong to any Bc20 group. mps 2 is always left out.
			Query q = session.createQuery("SELECT Null As bc20codigo, Null As bc20descr, ab50id, ab50mps, ab50codigo, aa50na, ab50umu, ab50fcui, ab50umi, ab10codigo, ab10nome FROM Ab50 "
									 + "INNER JOIN Aa50 ON ab50item = aa50id "
									 + "LEFT JOIN Ab10 ON ab50ncm = ab10id "
									 + "WHERE ab50mps <> 2 AND ab50inv = :inventariavel AND ab50grupo = 0 AND ab50id NOT IN (SELECT bc201item FROM Bc201 INNER JOIN Bc20 ON bc201grupo = bc20id " + getWherePadrao("WHERE", Bc20.class) + ") " + getWherePadrao("AND")
									 + " ORDER BY ab50mps, ab50codigo");

			q.setParametro("inventariavel", inventariavel);

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar itens inventariáveis mas não agrupados.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza o item através do id
	 *
	 * @param idItem
	 * @return ListResultSet com os resultados da pesquisa.
	 * @throws BancoDadosException
	 */
	public ListResultSet findByIdItem(Long idItem) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50na, ab50umu FROM Ab50 "
									 + "INNER JOIN Aa50 ON ab50item = aa50id "
									 + "WHERE ab50id = :idItem " + getWherePadrao("AND"));

			q.setParametro("idItem", idItem);
			// Only one row is fetched, as the id identifies a single item.
			q.setMaxResults(1);

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar o item pelo id.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza os dados do item através do id
	 *
	 * @param idItem
	 * @return ListResultSet com os resultados da pesquisa.
	 * @throws BancoDadosException
	 */
	public ListResultSet findDadosByIdItem(Long idItem) throws BancoDadosException{
		Session session = null;

		try{
			session = openSession();
			Query q = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, ab50abc, ab50tipo, ab50estmax, ab50estmin, ab50ptoped, ab50estseg, ab50di FROM Ab50 "
									 + "INNER JOIN Aa50 ON ab50item = aa50id "
									 + "WHERE ab50id = :idItem " + getWherePadrao("AND"));

			q.setParametro("idItem", idItem);
			q.setMaxResults(1);

			return q.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar o item pelo id.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Busca os ids dos itens de acordo com os ids informados e que possuem a situação tributária 1, 2, 6, 7 ou 8.
	 *
	 * @param ids
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Long> findItensImportados(Set<Long> ids) throws BancoDadosException{
		Session session = null;

		try {
			session = openSession();
			Query query = session.createQuery("SELECT DISTINCT ab50id FROM Ab50 WHERE ab50id IN (:ab50ids) AND ab50csta IN (:cst) " + getWherePadrao("AND"));
			query.setParametro("ab50ids", ids);
			// Only items whose ab50csta is 1, 2, 6, 7 or 8 are returned; DISTINCT keeps a repeated
			// id from showing up twice.
			query.setParametro("cst", new Integer[]{1, 2, 6, 7, 8});

			return (List<Long>) query.getList(MultiSQLType.LONG);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar itens importados.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Atualiza campo que indica se o item é necessário atualizar os lançamentos de estoque.
	 *
	 * @param ids Ids dos itens a serem atualizados.
	 * @param atuLctos Campo utilizado para atualização.
	 * @throws BancoDadosException
	 */
	public void updateAtuLctos(List<Long> ids, Integer atuLctos) throws BancoDadosException{
		Session session = null;

		try {
			session = openSession();
			// The update runs inside its own transaction. Any failure rolls it back before the
			// exception is thrown, so no partial change stays behind.
			session.beginTransaction();

			// An empty id list produces an empty IN list.
			Query q = session.createQuery("UPDATE Ab50 SET ab50atuLctos = :atuLctos WHERE ab50id IN (:ab50ids)");
			q.setParametro("ab50ids", ids);
			q.setParametro("atuLctos", atuLctos);

			q.executeUpdate();

			RootDAO.commit(session);
		}catch(Exception e){
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar campo que indica necessidade de atualizar lançamentos de estoque.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Atualiza campo que indica se o item é necessário atualizar os lançamentos de estoque.
	 *
	 * @param idAb50 Id do item a ser atualizado.
	 * @param atuLctos Campo utilizado para atualização.
	 * @throws BancoDadosException
	 */
	public void updateAtuLcto(Long idAb50, Integer atuLctos) throws BancoDadosException{
		Session session = null;

		try {
			session = openSession();
			session.beginTransaction();

			Query q = session.createQuery("UPDATE Ab50 SET ab50atuLctos = :atuLctos WHERE ab50id = :idAb50");
			q.setParametro("idAb50", idAb50);
			q.setParametro("atuLctos", atuLctos);

			q.executeUpdate();

			RootDAO.commit(session);
		}catch(Exception e){
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar campo que indica necessidade de atualizar lançamentos de estoque.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Atualiza o campo que indica a classificação da curva abc para C.
	 *
	 * @param mps O MPS para a atualização.
	 * @param where ParametrosWhere para a atualização.
	 * @throws BancoDadosException
	 */
	public void updateCurvaABC(Integer mps, ParametrosWhere where) throws BancoDadosException{
		Session session = null;

		try {
			session = openSession();
			session.beginTransaction();

			// Every item in the mps that matches where is reset to class C, whether or not it is a
			// group, since there is no ab50grupo filter.
			Query q = session.createQuery("UPDATE Ab50 SET ab50abc = :abc WHERE ab50mps = :mps " + where.getWhere("AND") + getWherePadrao("AND"));
			q.setParametro("mps", mps);
			q.setParametrosWhere(where);
			q.setParametro("abc", "C");

			q.executeUpdate();

			RootDAO.commit(session);
		}catch(Exception e){
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar campo que indica classificação da curva abc para C.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Atualiza os níveis de estoque do item informado.
	 *
	 * @param idAb50 Id do item que vai ser atualizado.
	 * @param estoqueMax Novo estoque máximo do item.
	 * @param estoqueMin Novo estoque mínimo do item.
	 * @param estoqueSeg Novo estoque de segurança do item.
	 * @param pontoPed Novo ponto do pedido do item.
	 * @throws BancoDadosException
	 */
	public void updateNiveisEstoque(Long idAb50, Decimal estoqueMax, Decimal estoqueMin, Decimal estoqueSeg, Decimal pontoPed) throws BancoDadosException{
		Session session = null;

		try {
			session = openSession();
			session.beginTransaction();

			Query q = session.createQuery("UPDATE Ab50 SET ab50estmax = :estoqueMax, ab50estmin = :estoqueMin, ab50estseg = :estoqueSeg, ab50ptoped = :pontoPed WHERE ab50id = :idAb50");
			q.setParametro("idAb50", idAb50);
			q.setParametro("estoqueMax", estoqueMax);
			q.setParametro("estoqueMin", estoqueMin);
			q.setParametro("estoqueSeg", estoqueSeg);
			q.setParametro("pontoPed", pontoPed);

			q.executeUpdate();

			RootDAO.commit(session);
		}catch(Exception e){
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar níveis de estoque do item.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Atualiza o preço livre ou custo do item informado.
	 *
	 * @param idAb50 Id do item que vai ser atualizado.
	 * @param valor Novo valor do preço/custo.
	 * @param campo 'ab50custo' ou 'ab50precolivre'
	 * @throws BancoDadosException
	 */
	public void updatePreco(Long idAb50, Decimal valor, String campo) throws BancoDadosException{
		Session session = null;

		try {
			session = openSession();
			session.beginTransaction();

			//data do preço
			String dtPreco = "";
			// Only these two column names have a matching date column; for any other name dtPreco
			// stays empty and must not be put into the statement.
			if (campo.equals("ab50custo"))
				dtPreco = "ab50dtcusto";
			else if (campo.equals("ab50precolivre"))
				dtPreco = "ab50dtlivre";

			// The date column is set in the same statement only when campo is ab50custo or
			// ab50precolivre; any other column name updates just the value and leaves every date
			// untouched.
			Query q = session.createQuery("UPDATE Ab50 SET "+ campo +" = :valorPreco " + (campo.equals("ab50custo") || campo.equals("ab50precolivre") ? ", "+ dtPreco +" = :dtPreco " : "") + "WHERE ab50id = :idAb50");
			q.setParametro("idAb50", idAb50);
			q.setParametro("valorPreco", valor);
			if (campo.equals("ab50custo") || campo.equals("ab50precolivre"))
				q.setParametro("dtPreco", new java.util.Date());

			q.executeUpdate();

			RootDAO.commit(session);
		}catch(Exception e){
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar preço livre do item.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Atualiza o campo de data informado do item.
	 *
	 * @param idAb50 Id do item que vai ser atualizado.
	 * @param campo Nome do campo de data.
	 * @param data Nova data.
	 * @throws BancoDadosException
	 */
	public void updateData(Long idAb50, String campo, Date data) throws BancoDadosException{
		Session session = null;

		try {
			session = openSession();
			session.beginTransaction();

			// The column name is concatenated into the UPDATE, so it must be a date column of Ab50
			// chosen by the program.
			Query q = session.createQuery("UPDATE Ab50 SET " + campo + " = :data "
										+ "WHERE ab50id = :idAb50");
			q.setParametro("idAb50", idAb50);
			q.setParametro("data", data);

			q.executeUpdate();

			RootDAO.commit(session);
		}catch(Exception e){
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar data do item.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza os dados do(s) item(ns) de acordo com os MPS e intervalo informado.
	 *
	 * @param mps
	 * @param where
	 * @return
	 */
	public Query getDadosItens(Integer[] mps, ParametrosWhere where){
		// The query is returned after the finally block has already closed its session, so a
		// caller gets a query whose session is closed; it is built without the default filter from
		// getWherePadrao, unlike the other range queries here.
		Session session = null;

		try{
			session = openSession();

			Query q = session.createQuery("SELECT ab50mps, ab50codigo, aa50descr, ab10codigo FROM Ab50 "
									+ "INNER JOIN Aa50 ON aa50id = ab50item "
									+ "LEFT JOIN Ab10 ON ab10id = ab50ncm "
									+ "WHERE ab50grupo = 0 AND ab50mps IN (:mps) " + where.getWhere("AND")
									+ " ORDER BY ab50mps, ab50codigo");
			q.setParametrosWhere(where);
			q.setParametro("mps", mps);

			return q;
		}finally{
			RootDAO.closeSession(session);
		}

	}
}
