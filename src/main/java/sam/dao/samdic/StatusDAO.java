/*
 * Reads and saves task status records. findAllTarefas lists every Aa25 task joined to its optional
 * Status row, filtered by a status code. alterarStatus writes a batch of status rows taken from a
 * MultiMap, inserting or updating each one, all in a single transaction. Each method opens its own
 * session and closes it in finally.
 */
package sam.dao.samdic;

import java.sql.Time;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

public class StatusDAO extends RootDAO {

	@Override
	protected Class getReferenceClass() {
		return null;
	}
	
	/**
	 * A status of -1 adds no WHERE clause. A status of 0 also keeps tasks with no Status row,
	 * whose LEFT JOIN columns are null. For example, status 2 yields "Where s.status = 2", and
	 * status 0 yields "Where s.status = 0 OR s.status is null". The int is concatenated into the
	 * SQL text, not bound as a parameter.
	 */
	public ListResultSet findAllTarefas(int status){
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT aa25tipo, CONCAT(aa25na,'-',aa25descr) as nome, s.status, s.obs, s.desenv, "+
					"s.dti, s.hri, s.dtf, s.hrf, s.id as idstatus, aa25id as idtarefa "+
					"FROM Aa25 LEFT JOIN Status s ON aa25id = s.tarefa "+(status!=-1?" Where s.status = " + status + " " : " ")+(status==0?" OR s.status is null ":" ")+
					"ORDER BY aa25na");
			return query.getListResultSet();
		} catch (Exception e) {
			// Any failure in opening, building or running the query is wrapped in
			// BancoDadosException with the cause attached.
			throw new BancoDadosException("Erro ao localizar todas as Tarefas",e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Each index i of the MultiMap is one row, read through the keys idTarefa, idStatus, status,
	 * desenv, dti, hri, dtf and hrf and obs. All rows share one transaction, so a failure on any
	 * row rolls back the whole batch.
	 */
	public void alterarStatus(MultiMap map) {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query;
			for(int i=0;i<map.size();i++){
				Long vIdTarefa = map.getValorLong(i,"idTarefa");
				Long vIdStatus = map.getValorLong(i,"idStatus");
				Integer vStatus = map.getValorInteger(i,"status");
				String vDesenv = map.getValorString(i,"desenv");
				Date vDti = map.getValorDate(i,"dti");
				Time vHri = map.getValorTime(i,"hri");
				Date vDtf = map.getValorDate(i,"dtf");
				Time vHrf = map.getValorTime(i,"hrf");
				String vObs = map.getValorString(i,"obs");
				// A missing idStatus means the task has no Status row yet, so one is inserted with
				// an id from nextid(aa10). Otherwise the existing row is updated by its id, and
				// its tarefa column is left unchanged.
				if(vIdStatus == null){
					query = session.createQuery("INSERT INTO status(id, tarefa, status, desenv, dti, hri, dtf, hrf, obs) "+
					"values(nextid(aa10), :idTarefa, :status, :desenv, :dti, :hri, :dtf, :hrf, :obs)");
					query.setParametro("idTarefa",vIdTarefa);
					query.setParametro("status",vStatus);
					query.setParametro("desenv",vDesenv);
					// The java.util.Date is converted to java.sql.Date from its millisecond value
					// before binding. A null date stays null.
					query.setParametro("dti",vDti == null ? null : new java.sql.Date(vDti.getTime()));
					query.setParametro("hri",vHri);
					query.setParametro("dtf",vDtf == null ? null : new java.sql.Date(vDtf.getTime()));
					query.setParametro("hrf",vHrf);
					query.setParametro("obs",vObs);
					query.executeUpdate();
				} else {
					query = session.createQuery("UPDATE status set status = :status, desenv=:desenv, dti=:dti, "+
					"hri=:hri, dtf=:dtf, hrf=:hrf, obs = :obs WHERE id = :id");
					query.setParametro("status",vStatus);
					query.setParametro("desenv",vDesenv);
					query.setParametro("dti",vDti == null ? null : new java.sql.Date(vDti.getTime()));
					query.setParametro("hri",vHri);
					query.setParametro("dtf",vDtf == null ? null : new java.sql.Date(vDtf.getTime()));
					query.setParametro("hrf",vHrf);
					query.setParametro("obs",vObs);
					query.setParametro("id",vIdStatus);
					query.executeUpdate();
				}
			}
			// Commit happens only after the loop, so every row is saved together.
			commit(session);
		} catch(Exception e){
			rollback(session);
			throw new BancoDadosException("Erro ao Gravar Status das Tarefas", e);
		} finally {
			closeSession(session);
		}
	}
}
