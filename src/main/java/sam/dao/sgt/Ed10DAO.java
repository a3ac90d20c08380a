package sam.dao.sgt;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.base.Ed10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sgt.Ed10;
import sam.vo.sgt.Ed11;

/**
 * Data access object para a tabela <b>Ed10</b> - lançamentos de IR.
 * 
 * @see sam.vo.sgt.Ed10
 * */
public class Ed10DAO extends Ed10DAOBase {

	/**
	 * Single-row deletes are refused here so that IR entries are removed only through the business
	 * object, which reaches the base delete via deleteLctoIREspecificoEd10BO.
	 */
	@Override
	public void delete(Long id) {
		throw new UnsupportedOperationException("Não é permitido excluir Lançamentos de IR através deste método "
				+ "utilize o Businnes Object");
	}

	/**
	 * Same refusal as delete(Long): entity deletes must also go through the business object.
	 */
	@Override
	public void delete(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido excluir Lançamentos de IR através deste método "
				+ "utilize o Businnes Object");
	}

	/**
	 * Only path to the inherited delete; it bypasses the overridden delete methods by calling
	 * super directly.
	 */
	public void deleteLctoIREspecificoEd10BO(Ed10 ed) throws Exception {
		super.delete(ed);
	}

	/**
	 * Busca e retorna os lançamentos por entidade de uma determinada retenção agrupados por mês.
	 * 
	 * @param where  - Condição where para a query.
	 * @param whereSecundario - Condição where para a query.
	 * 
	 * @return uma lista de Resultset.
	 * @throws BancoDadosException - Caso ocorra erro ao realizar a consulta no banco de dados.
	 * */
	public ListResultSet findGroupByEntAndRetencaoAndAno(ParametrosWhere where, ParametrosWhere whereSecundario, Integer ano) {
		Session session = null;
		try {
			session = openSession();
			// LEFT JOIN Ed101 is followed by an INNER JOIN on ed101cl, so entries without Ed101
			// rows are still dropped from the result. Rows are summed per entity, C.R.,
			// classification and month of the given year.
			Query query = session.createQuery("SELECT ab80codigo, aa80na, cr.ab19codigo as codCR, cr.ab19descr as descrCR,"
					+ " cl.ab19codigo as codCL, cl.ab19descr as descrCL, MONTH(ed10data) as mes, SUM(ed101valor) as valor FROM Ed10"
					+ " LEFT JOIN Ed101 ON ed101lct = ed10id INNER JOIN Ab80 ON ab80id = ed10ent INNER JOIN Aa80 ON aa80id = ab80ent"
					+ " INNER JOIN Ab19 as cr ON cr.ab19id = ed10cr INNER JOIN Ab19 as cl ON cl.ab19id = ed101cl"
					+ " WHERE YEAR(ed10data) = :ano " + where.getWhere("AND") + whereSecundario.getWhere("AND") 
					+ this.getWherePadrao("AND") + " GROUP BY ab80codigo, aa80na, cr.ab19codigo, cr.ab19descr,"
					+ " cl.ab19codigo, cl.ab19descr, MONTH(ed10data) ORDER BY ab80codigo, MONTH(ed10data), cr.ab19codigo");
			// The where and whereSecundario parameters are bound after "ano", and their fragments
			// were concatenated into the SQL above, so both objects must be non-null.
			query.setParametro("ano", ano);
			query.setParametrosWhere(where);
			query.setParametrosWhere(whereSecundario);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar lançamentos de IR - Ed10.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Busca e retorna os lançamentos com parâmetros para o DARF.
	 * 
	 * @param ni - Número de inscrição para realizar o filtro.
	 * @param where - Condição where para realizar o filtro.
	 * @param dtInicial - Data de início para lançamentos.
	 * @param dtFinal - Data de final para lançamentos.
	 * @param empresas - Lista de empresas.
	 * @return uma lista de Resultset.
	 * @throws BancoDadosException - Caso ocorra erro ao realizar a consulta no banco de dados.
	 * */
	public ListResultSet findLctosParamByDARF(String ni, ParametrosWhere where, Date dtInicial, Date dtFinal, List<Long> empresas) {
		Session session = null;
		try {
			session = openSession();
			// The ni filter is added only when ni is given; setParametro for "ni" must stay behind
			// the same null check, or the query gets an unused or missing parameter.
			String clausulaNi = ni == null ? "" : " AND aa80ni = :ni ";
			// The standard Ed11 filter is inserted into the join's ON clause rather than into
			// WHERE, so it restricts which Ed11 rows match. Only classifications with ed11darf = 1
			// are returned. BETWEEN includes both dtInicial and dtFinal.
			Query query = session.createQuery("SELECT aa80nome, aa80ni, cr.ab19codigo as codCR, cr.ab19descr as descrCR, cl.ab19codigo as codCL, "
					+ "cl.ab19descr as descrCL, ed10num, ab15codigo, ed101valor, ed11darf FROM Ed10 INNER JOIN Ed101 ON ed101lct = ed10id"
					+ " LEFT JOIN Ab15 ON ab15id = ed10tipo INNER JOIN Ab80 ON ab80id = ed10ent INNER JOIN Aa80 ON aa80id = ab80ent "
					+ "INNER JOIN Ab19 as cr ON cr.ab19id = ed10cr "
					+ "INNER JOIN Ab19 as cl ON cl.ab19id = ed101cl "
					+ "INNER JOIN Ed11 ON ed11cl = ed101cl "
					+ this.getWherePadrao("AND", Ed11.class) + " WHERE ed10empresa IN (:empresas) AND ed10data BETWEEN :dtInicial"
					+ " AND :dtFinal AND ed11darf = 1 " + clausulaNi + where.getWhere("AND")
					+ this.getWherePadrao("AND") + " ORDER BY aa80nome, aa80ni, ab15codigo, ed10num");
			if(ni != null)
				query.setParametro("ni", ni);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			// The list is bound to IN (:empresas); an empty list is passed through as it is.
			query.setParametro("empresas", empresas);
			query.setParametrosWhere(where);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar lançamentos com parâmetros para DARF - Ed10.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Busca e retorna os lançamentos com parâmetros para o Imposto de Renda da Pessoa Física.
	 * 
	 * @param ni - Número de inscrição para realizar o filtro.
	 * @param ano - Ano para realizar o filtro.
	 * @param empresas - Lista de empresas.
	 * @return uma lista de Resultset.
	 * @throws BancoDadosException - Caso ocorra erro ao realizar a consulta no banco de dados.
	 * */
	public ListResultSet findLctosParamByIRPF(String ni, Integer ano, List<Long> empresas) {
		Session session = null;
		try {
			session = openSession();
			String clausulaNi = ni == null ? "" : " AND aa80ni = :ni ";
			// Unlike the DARF and IRPJ queries, no getWherePadrao("AND") is applied to the main
			// WHERE here; only the Ed11 join gets the standard filter.
			Query query = session.createQuery("SELECT aa80nome, aa80ni, cr.ab19codigo as codCR, cr.ab19descr as descrCR,"
					+ " cl.ab19codigo as codCL, cl.ab19descr as descrCL, ed101valor, ed11irpf"
					+ " FROM Ed10 INNER JOIN Ed101 ON ed101lct = ed10id"
					+ " INNER JOIN Ab80 ON ab80id = ed10ent INNER JOIN Aa80 ON aa80id = ab80ent"
					+ " INNER JOIN Ab19 as cr ON cr.ab19id = ed10cr"
					+ " INNER JOIN Ab19 as cl ON cl.ab19id = ed101cl"
					+ " INNER JOIN Ed11 ON ed11cl = ed101cl "
					+ this.getWherePadrao("AND", Ed11.class)
					+ " WHERE aa80ti = :ti " + clausulaNi + " AND YEAR(ed10data) = :ano"
					+ " AND ed10empresa IN (:empresas) "
					+ " ORDER BY aa80nome, cr.ab19codigo");
			if(ni != null)
				query.setParametro("ni", ni);
			query.setParametro("ano", ano);
			// ti 1 selects aa80ti = 1, while findLctosParamByIRPJ uses 0.
			query.setParametro("ti", 1);
			query.setParametro("empresas", empresas);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar lançamentos com parâmetros para IR Pessoa Física - Ed10.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Busca e retorna os lançamentos com parâmetros para o Imposto de Renda da Pessoa Jurídica.
	 * 
	 * @param ni - Número de inscrição para realizar o filtro.
	 * @param ano - Ano para realizar o filtro.
	 * @param empresas - Lista de empresas.
	 * @return uma lista de Resultset.
	 * @throws BancoDadosException - Caso ocorra erro ao realizar a consulta no banco de dados.
	 * */
	public ListResultSet findLctosParamByIRPJ(String ni, Integer ano, List<Long> empresas) {
		Session session = null;
		try {
			session = openSession();
			String clausulaNi = ni == null ? "" : " AND aa80ni = :ni ";
			// LEFT JOIN Ed11 keeps entries whose classification has no Ed11 parameters, so
			// ed11irpj1 and ed11irpj2 can come back null. The string continues with "WHERE" with
			// no leading space; the Ed11 filter fragment must end in whitespace or be empty.
			Query query = session.createQuery("SELECT ab80codigo, aa80nome, aa80ni, cr.ab19codigo as codCR,"
					+ " cr.ab19descr as descrCR, cl.ab19codigo as codCL, cl.ab19descr as descrCL,"
					+ " MONTH(ed10data) as mes, ed101valor, ed11irpj1, ed11irpj2 FROM Ed10"
					+ " INNER JOIN Ed101 ON ed101lct = ed10id INNER JOIN Ab80 ON ab80id = ed10ent"
					+ " INNER JOIN Aa80 ON aa80id = ab80ent INNER JOIN Ab19 as cr ON cr.ab19id = ed10cr"
					+ " INNER JOIN Ab19 as cl ON cl.ab19id = ed101cl LEFT JOIN Ed11 ON ed11cl = ed101cl "
					+ this.getWherePadrao("AND", Ed11.class)
					+ "WHERE ed10empresa IN (:empresas) AND aa80ti = :ti AND YEAR(ed10data) = :ano "
					+ clausulaNi + this.getWherePadrao("AND") 
					+ " ORDER BY aa80nome, MONTH(ed10data), cr.ab19codigo");
			query.setParametro("ano", ano);
			// ti 0 is the counterpart of the 1 used for IRPF.
			query.setParametro("ti", 0);
			if(ni != null)
				query.setParametro("ni", ni);
			query.setParametro("empresas", empresas);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar lançamentos com parâmetros para IR Pessoa Jurídica - Ed10.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Busca e retorna os lançamentos com parâmetros para a DIRF.
	 * 
	 * @param ano - Ano para realizar o filtro.
	 * @param idsEmpresas - Lista de empresas.
	 * @return uma lista de Resultset.
	 * @throws BancoDadosException - Caso ocorra erro ao realizar a consulta no banco de dados.
	 * */
	public ListResultSet findLancamentosDIRF(Integer ano, List<Long> idsEmpresas) {
		// ti 2 means both person types, and a null codRet means no retention filter.
		return this.findLancamentosDIRF(ano, idsEmpresas, null, Integer.valueOf(2));
	}

	/**
	 * Busca e retorna os lançamentos com parâmetros para a DIRF.
	 * 
	 * @param ano - Ano para realizar o filtro.
	 * @param idsEmpresas - Lista de empresas.
	 * @param codRet - Código da retenção para realizar o filtro.
	 * @param ti - Tipo de pessoa para o filtro (0, 1 ou, a partir de 2, ambos).
	 * @return uma lista de Resultset.
	 * @throws BancoDadosException - Caso ocorra erro ao realizar a consulta no banco de dados.
	 * */
	public ListResultSet findLancamentosDIRF(Integer ano, List<Long> idsEmpresas, String codRet, Integer ti) {
		Session session = null;
		try {
			session = openSession();
			String clausulaCodRet = codRet == null ? "" : " AND cr.ab19codigo = :codRet ";
			// Only rows with an NI, ed11dirf > 0 and a positive value are summed. The filter on
			// ed101valor turns the LEFT JOIN into an inner one in effect. Values are grouped per
			// retention, classification, person and month.
			Query query = session.createQuery("SELECT cr.ab19codigo as crCod, cr.ab19descr as crDescr, cl.ab19codigo as clCod, cl.ab19descr as clDescr,"
					+ " ed11dirf, aa80ti, aa80ni, aa80nome, MONTH(ed10data) as mes, SUM(ed101valor) as valor FROM Ed10 LEFT JOIN Ed101 ON ed101lct = ed10id"
					+ " INNER JOIN Ab80 ON ab80id = ed10ent INNER JOIN Aa80 ON aa80id = ab80ent INNER JOIN Ab19 as cr ON"
					+ " cr.ab19id = ed10cr INNER JOIN Ab19 as cl ON cl.ab19id = ed101cl"
					+ " INNER JOIN Ed11 ON ed11cl = cl.ab19id " 
					+ this.getWherePadrao("AND", Ed11.class) 
					+ " WHERE"
					+ " YEAR(ed10data) = :ano AND ed10empresa IN (:idsEmpresas) " + clausulaCodRet
					+ " AND aa80ti IN (:ti)"
					+ " AND aa80ni IS NOT NULL AND ed11dirf > 0 AND ed101valor > 0 "
					+ "GROUP BY cr.ab19codigo, cr.ab19descr, cl.ab19codigo, cl.ab19descr,"
					+ " ed11dirf, aa80ti, aa80ni, aa80nome, MONTH(ed10data)");
			query.setParametro("ano", ano);
			// Any ti from 2 up is replaced by the array {0,1} for IN (:ti), so 2 returns both
			// types. A null ti throws NullPointerException, which is then wrapped in
			// BancoDadosException.
			query.setParametro("ti", ti.intValue() < 2 ? ti : new Integer[] {0,1});
			if(codRet != null)
				query.setParametro("codRet", codRet);
			query.setParametro("idsEmpresas", idsEmpresas);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar lançamentos com parâmetros para DIRF - Ed10.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Busca e retorna os lançamentos por data, entidade e C.R.
	 * 
	 * @param dtInicial - Data inicial do período.
	 * @param dtFinal - Data final do período.
	 * @param where - Condição where para a query.
	 * @param whereSecundario - Condição where para a query.
	 * @return uma lista de lançamentos.
	 * @throws BancoDadosException - Caso ocorra erro ao realizar a consulta no banco de dados.
	 * */
	public List<Ed10> findLctosByDataEntidadeCR(Date dtInicial, Date dtFinal, ParametrosWhere where, ParametrosWhere whereSecundario) {
		Session session = null;
		try {
			session = openSession();
			// whereSecundario is concatenated and bound before where. The order matches between
			// the SQL and the binding calls.
			Query query = session.createQuery("SELECT * FROM Ed10 INNER JOIN Ab80 ON ab80id = ed10ent INNER JOIN Ab19 ON ab19id = ed10cr "
					+ " WHERE ed10data BETWEEN :dtInicial AND :dtFinal " + whereSecundario.getWhere("AND") + where.getWhere("AND")
					+ this.getWherePadrao("AND"));
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametrosWhere(whereSecundario);
			query.setParametrosWhere(where);
			// SELECT * over the joins is mapped to Ed10 entities.
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar lançamentos - Ed10.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Busca e retorna os lançamentos de retenção por entidade de acordo com os parâmetros informados.
	 * 
	 * @param where  - Condição where para a query.
	 * @param whereSecundario - Condição where para a query.
	 * @param dtInicial - Data inicial do período.
	 * @param dtFinal - Data final do período.
	 * @return Query gerada de acordo com parâmetros informados.
	 * */
	public Query getLancamentosByEntAndRetencaoAndData(ParametrosWhere where, ParametrosWhere whereSecundario,
			Date dtInicial, Date dtFinal) {
		Session session = null;
		try {
			session = openSession();
			// The Query is returned without running it, and the finally block closes the session
			// first. Callers therefore get a query whose session is already closed. There is no
			// catch, so errors are not wrapped in BancoDadosException.
			Query query = session.createQuery("SELECT ed10id, ab80codigo, aa80na, cr.ab19codigo as codCR, cr.ab19descr as descrCR,"
					+ " ab15codigo, ab15nome, ed10data, ed10num, ed10emis, ed101valor, cl.ab19codigo as codCL, cl.ab19descr as descrCL"
					+ " FROM Ed10 LEFT JOIN Ed101 ON ed101lct = ed10id INNER JOIN Ab80 ON ab80id = ed10ent INNER JOIN Aa80 ON aa80id = ab80ent"
					+ " INNER JOIN Ab19 as cr ON cr.ab19id = ed10cr LEFT JOIN Ab15 ON ab15id = ed10tipo"
					+ " INNER JOIN Ab19 as cl ON cl.ab19id = ed101cl WHERE ed10data BETWEEN :dtInicial AND :dtFinal "
					+ where.getWhere("AND") + whereSecundario.getWhere("AND") + this.getWherePadrao("AND")
					+ " ORDER BY ab80codigo, ed10data, cr.ab19codigo, cl.ab19codigo");
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametrosWhere(where);
			query.setParametrosWhere(whereSecundario);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Busca e retorna a soma dos outros lançamentos do IRPF por chave e classificação.
	 * 
	 * @param ni - Número de inscrição para realizar o filtro.
	 * @param ano - Ano para realizar o filtro.
	 * @return Query gerada de acordo com parâmetros informados.
	 * */
	public Query getLctosOutrosByParamIRPF(String ni, Integer ano) {
		Session session = null;
		try {
			session = openSession();
			String clausulaNi = ni == null ? "" : " AND aa80ni = :ni ";
			// The chave key is CONCAT(nome, ni, C.R. code) with no separator, so it serves only as
			// a grouping and sort key. Only classifications with ed11irpf equal to :vlr are
			// summed.
			Query query = session.createQuery("SELECT CONCAT(aa80nome, aa80ni, cr.ab19codigo) as chave, cl.ab19descr as descrCL,"
					+ " SUM(ed101valor) as valor FROM Ed10 INNER JOIN Ed101 ON ed101lct = ed10id"
					+ " INNER JOIN Ab80 ON ab80id = ed10ent INNER JOIN Aa80 ON aa80id = ab80ent"
					+ " INNER JOIN Ab19 as cr ON cr.ab19id = ed10cr"
					+ " INNER JOIN Ab19 as cl ON cl.ab19id = ed101cl"
					+ " LEFT JOIN Ed11 ON ed11cl = ed101cl " + this.getWherePadrao("AND", Ed11.class)
					+ "WHERE aa80ti = :ti AND YEAR(ed10data) = :ano AND ed11irpf = :vlr "
					+ clausulaNi + this.getWherePadrao("AND")
					+ " GROUP BY CONCAT(aa80nome, aa80ni, cr.ab19codigo), cl.ab19descr "
					+ "ORDER BY CONCAT(aa80nome, aa80ni, cr.ab19codigo), cl.ab19descr");
			if(ni != null)
				query.setParametro("ni", ni);
			query.setParametro("ano", ano);
			// The fixed value 16 is bound to :vlr and compared with ed11irpf.
			query.setParametro("vlr", 16);
			query.setParametro("ti", 1);
			// As in getLancamentosByEntAndRetencaoAndData, the query is returned after its session
			// is closed by the finally block.
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
}
