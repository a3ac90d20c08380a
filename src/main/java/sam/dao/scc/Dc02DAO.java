package sam.dao.scc;

import java.util.Date;
import java.util.List;

import sam.dao.scc.base.Dc02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scc.Dc02;

/**
 * DAO for the Dc02 calculations. Every query is narrowed by getWherePadrao from the base class.
 */
public class Dc02DAO extends Dc02DAOBase {

	/**
	 * Retorna a última data de cáculo de um representante. A consulta
	 * é realizada dentro dos parâmetros da empresa selecionada.
	 * Caso não exista um cálculo para o representante, o sistema retornará <B>null</B>.
	 * 
	 * @param idRep Identificador do representante.
	 * @return Data em que um cálculo foi realizado para o representante informado.
	 * @throws BancoDadosException 
	 */
	public Date findDataUltimoCalculoByRepresentante(Long idRep) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// MAX over no rows gives null, and that null is returned as is when the representative
			// has no calculation.
			Query query = session.createQuery("SELECT MAX(dc02data) FROM Dc02 "
					+ "WHERE dc02rep = :idAb80 "
					+ getWherePadrao("AND"));
			query.setParametro("idAb80", idRep);
			return (Date) query.getUniqueResult(MultiSQLType.DATE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar última data de cálculo por representante - Dc02.", e);
		}
		finally { closeSession(session); }
	}
	
	/**
	 * Retorna todos os cálculos existentes para um determinado representante.
	 * @param idRep Identificador do representante.
	 * @return Lista dos cálculos realizados para o representante informado.
	 * @throws BancoDadosException
	 */
	public List<Dc02> findCalculosByRepAndEmpresa(Long idRep) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT * FROM Dc02 "
					+ "WHERE dc02rep = :idAb80 "
					+ getWherePadrao("AND"));
			query.setParametro("idAb80", idRep);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar cálculos por empresa e representante - Dc02.", e);
		}
		finally { closeSession(session); }
	}
	
	/**
	 * Informa se existe algum cáculo dentro de um prazo onde o mesmo ainda deve ser lançado
	 * no SCF ou SGC.
	 * @param where Parâmetros para a consulta.
	 * @param dataIni Data inicial para cálculo.
	 * @param dataFin Data final para cálculo.
	 * @return <B>true</B> se existir algum cálculo para ser lanlçado no SCF ou SGC; <B>false</B> se não.
	 * @throws BancoDadosException
	 */
	public boolean existeCalculoASerLancado(ParametrosWhere where, Date dataIni, Date dataFin) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// A row counts if it is flagged for either SCF or SGC. The caller's filter from
			// where.getWhere("AND") follows the fixed conditions, and setParametrosWhere binds its
			// parameters.
			Query query = session.createQuery("SELECT COUNT(*) FROM Dc02 INNER JOIN Ab80 ON ab80id = dc02rep "
					+ "WHERE dc02data BETWEEN :dataIni AND :dataFin AND (dc02scf = 1 OR dc02sgc = 1) "
					+ where.getWhere("AND") + getWherePadrao("AND"));
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);			
			query.setParametrosWhere(where);
			Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// A null count is treated as "nothing to post".
			if (uniqueResult == null) return false;
			return uniqueResult > 0;
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se existe cálculo a ser lançado no SCF ou SGC - Dc02.", e);
		}
		finally { closeSession(session); }
	}
	
	/**
	 * Seleciona todos os cálculos de representantes para realizar lançamentos no seguimento selecionado.
	 * @param where Parâmetros para a consulta.
	 * @param dataIni Data inicial de cálculo.
	 * @param dataFin Data final de cálculo.
	 * @param scf Indica se a consulta é para o scf ou sgc. <B>true</B> para SCF.
	 * @return Lista de cálculos à serem lançados no seguimento selecionado.
	 * @throws BancoDadosException
	 */
	public List<Dc02> findCalculosByRepAndDatas(ParametrosWhere where, Date dataIni, Date dataFin, boolean scf) throws BancoDadosException {
		// Only the flag column changes with scf. The flag value itself is bound below as a
		// parameter.
		String condicao = scf ? "dc02scf = :vlr " : "dc02sgc = :vlr";
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT * FROM Dc02 INNER JOIN Ab80 ON ab80id = dc02rep "
					+ "WHERE dc02data BETWEEN :dataIni AND :dataFin AND " + condicao
					+ where.getWhere("AND") + getWherePadrao("AND"));
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			// Rows are selected when the chosen segment's flag equals 1.
			query.setParametro("vlr", 1);
			query.setParametrosWhere(where);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar cálculos a ser lançado no SCF ou SGC - Dc02.", e);
		}
		finally { closeSession(session); }
	}
	
	/**
	 * Informa se existe um cálculo para o representante ma data informada.
	 * @param idRep Identificador para o representante.
	 * @param data Data para cálculo.
	 * @return <B>True</B> se existir um cálculo para o representante informado na data selecionada
	 * <B>False</B> se não houver um cálculo realizado para o representante.
	 * @throws BancoDadosException
	 */
	public boolean jaExisteCalculoByData(Long idRep, Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT COUNT(*) FROM Dc02 "
					+ "WHERE dc02rep = :idAb80 AND dc02data = :data " 
					+ getWherePadrao("AND"));
			query.setParametro("data", data);
			query.setParametro("idAb80", idRep);
			Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// A null count is read as "no calculation on that date".
			if (uniqueResult == null) return false;
			return uniqueResult > 0;
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se já existe cálculo do representante por data - Dc02.", e);
		}
		finally { closeSession(session); }
	}
	
	/**
	 * Retorna todos os cáculos para representantes com data para cálculos
	 * entre a data inicial e final conforme selecionadas.
	 * @param dataIni Data inicial para cálculo.
	 * @param dataFin Data final para cáculo.
	 * @return Lista de cálculos de representantes.
	 * @throws BancoDadosException
	 */
	public List<Dc02> findByRepAndData(ParametrosWhere where, Date dataIni, Date dataFin) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT * FROM Dc02 INNER JOIN Ab80 ON ab80id = dc02rep "
					+ "WHERE dc02data BETWEEN :dataIni AND :dataFin "
					+ where.getWhere("AND") + getWherePadrao("AND"));
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametrosWhere(where);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar cálculos por representantes e data - Dc02.", e);
		}
		finally { closeSession(session); }
	}

	/**
	 * Retorna o valor do cálculo realizado de acordo com o parâmetro conforme último cálculo efetuado
	 * para o representante.
	 * @param idRep Identificador do representante.
	 * @param coluna Coluna em que o valor deve ser retornado.
	 * @param dtCalculo Data de cálculo que não deve ser considerada.
	 * @param mes Mês em que o cálculo deve ser selecionado a partir da data de cálculo.
	 * @param ano Ano em que o cálculo deve ser selecionado a partir da data de cálculo.
	 * @return Valor do último cálculo em que se refere a um cálculo anterior a data informada.
	 * @throws BancoDadosException
	 */
	public Decimal findValorLctoAnteriorADataCalculo(Long idRep, Integer coluna, Date dtCalculo, Integer mes, Integer ano) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// coluna is joined into the column name, so coluna 3 reads dc02vlr3. dc02data <
			// dtCalculo leaves out the calculation on that date itself. The month filter compares
			// NUMMESES on the row with DBFunctions.getVlrNumMeses(mes, ano).
			Query query = session.createQuery(
					  "SELECT dc02vlr" + coluna + " FROM Dc02 "
					+ "WHERE dc02rep = :idAb80 AND dc02data < :dtCalculo AND "
					+ "NUMMESES(MONTH(dc02data), YEAR(dc02data)) = :numMeses "
					+ getWherePadrao("AND") + " ORDER BY dc02data desc");
			query.setParametro("idAb80", idRep);
			query.setParametro("dtCalculo", dtCalculo);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			// Sorting by dc02data desc and taking one row gives the most recent earlier
			// calculation in that month.
			query.setMaxResults(1);
			Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			// When no earlier calculation exists, the result is zero, never null.
			return uniqueResult != null ? uniqueResult : new Decimal(0);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar valor do cálculo anterior a data de cálculo informada - Dc02.", e);
		}
		finally { closeSession(session); }
	}

	/**
	 * Retorna um LISTRESULTSET com o DC02REP, AB80.AB80CODIGO,
	 * AA80ID, AA80NOME, AB80.AB80RSCCMSG, DC02DTCREDI, DC02DTCREDF
	 * @throws BancoDadosException
	 */
	public ListResultSet findCalculosByRepAndData(ParametrosWhere where, Date dtCalculo) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// Ab80 is aliased ab80rep, and both the selected columns and the sort use that alias.
			// Rows are ordered by representative code.
			Query query = session.createQuery("SELECT dc02rep, ab80rep.ab80codigo, aa80id, aa80nome, ab80rep.ab80rsccmsg, "
					+ "dc02dtcredi, dc02dtcredf FROM Dc02 INNER JOIN Ab80 ab80rep ON ab80id = dc02rep "
					+ "INNER JOIN Aa80 ON aa80id = ab80rep.ab80ent WHERE dc02data = :dtCalculo "
					+ where.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab80rep.ab80codigo");
			query.setParametro("dtCalculo", dtCalculo);
			query.setParametrosWhere(where);
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar cálculos por representantes e datas.", e);
		}
		finally { closeSession(session); }
	}
}
