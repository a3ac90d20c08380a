package sam.dao.scc;

import java.util.Date;
import java.util.List;

import sam.dao.scc.base.Dc03DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scc.Dc03;

/**
 * DAO for the Dc03 postings. The generic delete methods are blocked. Deletion goes only through
 * deleteEspecificoLcto.
 */
public class Dc03DAO extends Dc03DAOBase {

	@Override
	public void delete(Long id) {
		// Both inherited delete overloads throw, so a caller cannot remove a posting through the
		// generic DAO path.
		throw new UnsupportedOperationException("Não é permitido excluir lançamentos através deste método " +
				"utilize o Businnes Object");
	}

	@Override
	public void delete(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido excluir lançamentos através deste método " +
				"utilize o Businnes Object");
	}
	
	/**
	 * Calls the base class delete directly, which skips the blocking overrides above.
	 */
	public void deleteEspecificoLcto(Dc03 lancamento) throws Exception {
		super.delete(lancamento);
	}

	/**
	 * Localiza o próximo número de lançamento para o relatório do calculo do representante,
	 * para um determinado dia informado.
	 * @param idRep Identificador do representante.
	 * @param data Data em que o próximo lançamento deve ser efetuado.
	 * @return Próximo número de lançamento. 1, caso não exista lançamentos para a data.
	 * @throws BancoDadosException
	 */
	public Integer findProxNumLcto(Long idRep, Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT MAX(dc03lct) FROM Dc03 WHERE dc03rep = :idAb80 AND dc03data = :data "
					+ getWherePadrao("AND"));
			query.setParametro("idAb80", idRep);
			query.setParametro("data", data);
			Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// Numbering runs per representative and per day. If the highest dc03lct is 4, the
			// result is 5. If there are no rows, the result is 1.
			return uniqueResult == null ? 1 : uniqueResult + 1;
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o próximo número do lançamento - Dc03.", e);
		}
		finally { closeSession(session); }
	}
	
	/**
	 * Seleciona os lançamentos de comissão para o representante ainda não calculados, onde a
	 * data dos documentos de comissão está dentro do interválo informado.
	 * @param idRep Identificador do representante.
	 * @param dataIni Data inicial do documento de comissão
	 * @param dataFin Data final do documento de comissão.
	 * @return Lista de lançamento ainda não calculados.
	 * @throws BancoDadosException
	 */
	public List<Dc03> findByRepAndMesAno(Long idRep, Date dataIni, Date dataFin) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// dc03dtcalc IS NULL marks postings not yet calculated. dc03sdi < 2 excludes sdi 2,
			// the value the "ignorados" queries select.
			Query query = session.createQuery("SELECT * FROM Dc03 "
					+ "WHERE dc03rep = :idAb80 AND dc03dtcalc IS NULL AND dc03sdi < 2 "
					+ "AND dc03data BETWEEN :dataIni AND :dataFin "
					+ getWherePadrao("AND"));
			query.setParametro("idAb80", idRep);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			// The message names Dc04, although this query reads Dc03.
			throw new BancoDadosException("Erro ao selecionar documentos de comissões por representante " +
					"e mês/ano - Dc04.", e);
		}
		finally { closeSession(session); }
	}
	
	/**
	 * Para os representantes filtrados, seleciona os lançamentos dos documentos de comissão onde
	 * a data de cálculo é igual a informada. 
	 * @param where Parâmetros para a consulta.
	 * @param dtCalculo Data de cálculo.
	 * @return Lista com os lançamentos de documentos de comissão calculados na data selecionada
	 * para o representante especificado.
	 * @throws BancoDadosException
	 */
	public List<Dc03> findByRepAndDtCalculo(ParametrosWhere where, Date dtCalculo) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// The join with Ab80 lets the caller's where filter use representative columns.
			Query query = session.createQuery("SELECT * FROM Dc03 INNER JOIN Ab80 ON ab80id = dc03rep "
					+ "WHERE dc03dtcalc = :dtCalculo "
					+ where.getWhere("AND") + getWherePadrao("AND"));
			query.setParametro("dtCalculo", dtCalculo);
			query.setParametrosWhere(where);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos de comissões por representante " +
					"e data de cálculo - Dc04.", e);
		}
		finally { closeSession(session); }
	}
	
	/**
	 * Seleciona todos os lançamentos para representantes que foram calculados dentro da data
	 * informada.
	 * @param where Parâmetros para a consulta.
	 * @param dataIni Data inicial para cálculo.
	 * @param dataFin Data final para cálculo.
	 * @return Lista de lançamentos calculados para representantes.
	 * @throws BancoDadosException
	 */
	public List<Dc03> findByRepAndDtCalc(ParametrosWhere where, Date dataIni, Date dataFin) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT * FROM Dc03 INNER JOIN Ab80 ON ab80id = dc03rep "
					+ "WHERE dc03dtcalc BETWEEN :dataIni AND :dataFin "
					+ where.getWhere("AND") + getWherePadrao("AND"));
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametrosWhere(where);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar lançamentos - Dc03.", e);
		}
		finally { closeSession(session); }
	}
	
	/**
	 * Informa se existe um lançamento para o representante para a data informada.
	 * @param idRep Identificador para o representante.
	 * @param dtCalculo Data de cálculo para seleção.
	 * @return <B>True</B> se houver um lançamento. <B>False</B>
	 * caso o representante não tenha lançamentos
	 * realizados pelo cálculo na data especificada.
	 * @throws BancoDadosException
	 */
	public boolean existeLancamentoParaCalculo(Long idRep, Date dtCalculo) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT COUNT(*) FROM Dc03 WHERE dc03dtcalc = :dtCalculo "
					+ "AND dc03rep = :ab80id "
					+ getWherePadrao("AND"));
			query.setParametro("dtCalculo", dtCalculo);
			query.setParametro("ab80id", idRep);
			// A positive count means the calculation on dtCalculo produced postings for this
			// representative.
			return (Integer) query.getUniqueResult(MultiSQLType.INTEGER) > 0;
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar existência de lançamentos para o cálculo do " +
					"representante - Dc03.", e);
		}
		finally { closeSession(session); }
	}

	/**
	 * Retorna o QUERY resultado do SELECT DC03REP, AB80.AB80CODIGO as AB80CODIGOREP,
	 * DC03DATA, DC03HIST, DC03VALOR, DC03SDI
	 * @param where Parâmetros para a seleção
	 * @param dtCalculo Data para o cálculo.
	 * @return Consulta em Query
	 * @throws BancoDadosException
	 */
	public Query getLiquidoByRepAndDtCalculo(ParametrosWhere where, Date dtCalculo) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// Builds and returns the Query without running it. sdi 0 and 1 are listed here, and
			// sdi 2 goes to getIgnoradosByRepAndDtCalculo.
			Query query = session.createQuery("SELECT dc03rep, ab80rep.ab80codigo as ab80codigoRep, dc03data, dc03hist, dc03valor, dc03sdi "
					+ "FROM Dc03 INNER JOIN Ab80 ab80rep ON ab80rep.ab80id = dc03rep "
					+ "WHERE dc03dtcalc = :dtCalculo AND dc03sdi IN (0, 1) "
					+ where.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab80rep.ab80codigo, dc03hist");
			query.setParametro("dtCalculo", dtCalculo);
			query.setParametrosWhere(where);
			return query;
		}
		finally { closeSession(session); }
	}
	
	/**
	 * Retorna o QUERY resultado do SELECT DC03REP, AB80.AB80CODIGO as AB80CODIGOREP,
	 * DC03DATA, DC03HIST, DC03VALOR, DC03SDI
	 * @param where Parâmetros para a seleção
	 * @param dtCalculoIni Data inicial de cálculo.
	 * @param dtCalculoFin Data final de cálculo.
	 * @return Consulta em Query
	 * @throws BancoDadosException
	 */
	public Query getLiquidoByRepAndDtCalculoIniFin(ParametrosWhere where, Date dtCalculoIni, Date dtCalculoFin) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// This is the same as getLiquidoByRepAndDtCalculo, but with an inclusive range of
			// calculation dates.
			Query query = session.createQuery("SELECT dc03rep, ab80rep.ab80codigo as ab80codigoRep, dc03data, dc03hist, dc03valor, dc03sdi "
					+ "FROM Dc03 INNER JOIN Ab80 ab80rep ON ab80rep.ab80id = dc03rep "
					+ "WHERE (dc03dtcalc BETWEEN :dtCalculoIni AND :dtCalculoFin) AND dc03sdi IN (0, 1) "
					+ where.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab80rep.ab80codigo, dc03hist");
			query.setParametro("dtCalculoIni", dtCalculoIni);
			query.setParametro("dtCalculoFin", dtCalculoFin);
			query.setParametrosWhere(where);
			return query;
		}
		finally { closeSession(session); }
	}
	
	/**
	 * Retorna o QUERY resultado do SELECT DC03REP, AB80.AB80CODIGO as AB80CODIGOREP,
	 * DC03HIST, DC03VALOR de acordo com o cálculo selecionado.
	 * @param where Parâmetros para a seleção
	 * @param dtCalculo Data para o cálculo.
	 * @return Consulta em Query
	 * @throws BancoDadosException
	 */
	public Query getIgnoradosByRepAndDtCalculo(ParametrosWhere where, Date dtCalculo) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// Lists only sdi 2, the rows that the "liquido" queries leave out. It is ordered by
			// representative code, then history.
			Query query = session.createQuery("SELECT dc03rep, ab80rep.ab80codigo as ab80codigoRep, dc03hist, dc03valor "
					+ "FROM Dc03 INNER JOIN Ab80 ab80rep ON ab80rep.ab80id = dc03rep "
					+ "WHERE dc03dtcalc = :dtCalculo AND dc03sdi = :sdi "
					+ where.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab80rep.ab80codigo, dc03hist");
			query.setParametro("dtCalculo", dtCalculo);
			query.setParametro("sdi", 2);
			query.setParametrosWhere(where);
			return query;
		}
		finally { closeSession(session); }
	}
	
	/**
	 * Retorna o QUERY resultado do SELECT DC03REP, AB80.AB80CODIGO as AB80CODIGOREP,
	 * DC03HIST, DC03VALOR de acordo com o cálculo selecionado.
	 * @param where Parâmetros para a seleção
	 * @param dtCalculoIni Data inicial de cálculo.
	 * @param dtCalculoFin Data final de cálculo.
	 * @return Consulta em Query
	 * @throws BancoDadosException
	 */
	public Query getIgnoradosByRepAndDtCalculoIniFin(ParametrosWhere where, Date dtCalculoIni, Date dtCalculoFin) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// This is the range version of getIgnoradosByRepAndDtCalculo. It uses the same sdi = 2
			// filter and the same order.
			Query query = session.createQuery("SELECT dc03rep, ab80rep.ab80codigo as ab80codigoRep, dc03hist, dc03valor "
					+ "FROM Dc03 INNER JOIN Ab80 ab80rep ON ab80rep.ab80id = dc03rep "
					+ "WHERE (dc03dtcalc BETWEEN :dtCalculoIni AND :dtCalculoFin) AND dc03sdi = :sdi "
					+ where.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab80rep.ab80codigo, dc03hist");
			query.setParametro("dtCalculoIni", dtCalculoIni);
			query.setParametro("dtCalculoFin", dtCalculoFin);
			query.setParametro("sdi", 2);
			query.setParametrosWhere(where);
			return query;
		}
		finally { closeSession(session); }
	}
	
	/**
	 * Consulta todos os lançamentos existentes para todos os representantes ou para filtro.
	 * @param where Parâmetros para a consulta.
	 * @param dtCalcIni Data inicial de cálculo.
	 * @param dtCalcFin Data final de cálculo.
	 * @param incluirSemCalculo Define se os lançamentos sem dados de cálculo devem ser
	 * exibidos ou não.
	 * @throws BancoDadosException
	 */
	public Query getLancamentos(ParametrosWhere where, Date dtCalcIni, Date dtCalcFin, boolean incluirSemCalculo) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// With incluirSemCalculo, rows that were never calculated are also included, whatever
			// their dates. The parentheses keep the OR from swallowing the AND filters appended
			// after it.
			String condicao = incluirSemCalculo ? "(dc03dtcalc BETWEEN :dtCalcIni AND :dtCalcFin OR dc03dtcalc IS NULL)" 
					: "dc03dtcalc BETWEEN :dtCalcIni AND :dtCalcFin";
			Query query = session.createQuery("SELECT ab80codigo, aa80nome, dc03lct, dc03data, dc03hist, dc03sdi, dc03origem, dc03valor "
					+ "FROM Dc03 INNER JOIN Ab80 ON ab80id = dc03rep INNER JOIN Aa80 ON aa80id = ab80ent "
					+ "WHERE  " + condicao + where.getWhere("AND") + getWherePadrao("AND") 
					+ " ORDER BY ab80codigo, dc03lct");
			query.setParametro("dtCalcIni", dtCalcIni);
			query.setParametro("dtCalcFin", dtCalcFin);
			query.setParametrosWhere(where);
			return query;
		}
		finally { closeSession(session); }
	}
}
