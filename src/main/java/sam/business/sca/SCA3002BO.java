/*
 * Builds hour-bank entries for a period inside one transaction. It first removes existing entries
 * from the day after dateStart to dateEnd, then reads the time-card records for the filtered
 * workers. It totals each record's positive and negative hours across twenty event slots and saves
 * one Fc20 for each record that has any. It then stores dateEnd as the DATABLOQUEIO parameter of
 * SCA and commits; any exception, cancellation included, rolls back and is rethrown.
 */
package sam.business.sca;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;

import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc10DAO;
import sam.dao.sca.Fc20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import cadastro.Ab83;
import sam.vo.sca.Fc20;

public class SCA3002BO extends ProcessoMultitec
{
  private Fc10DAO fc10dao = RootDAO.factory.getFc10DAO();
  private Ab83DAO workerDAO = RootDAO.factory.getAb83DAO();
  private Fc20DAO fc20dao = RootDAO.factory.getFc20DAO();

  public void atualizarBancoHoras(ParametrosWhere workerWhere, ParametrosWhere ccWhere, ParametrosWhere positionWhere, Set<Integer> workerTypes, Date dateStart, Date dateEnd)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    Transaction transaction = null;

    try
    {
      super.setMensagem("Atualizando banco de horas.");

      transaction = super.openTransaction();
      transaction.beginTransaction();

      // processing starts on the day after the given date
      Calendar dataInicio = new GregorianCalendar();
      dataInicio.setTime(dateStart);
      dataInicio.add(5, 1);

      // Existing entries for the same range are removed first, so rerunning does not duplicate
      // them. This call joins the transaction opened above, so the removal is committed or
      // rolled back with the rest.
      ProcessoMultitec.factory.getSCA3003BO().eliminarHorasPagas(workerWhere, ccWhere, positionWhere, workerTypes, dataInicio.getTime(), dateEnd);

      // Only records from the day after dateStart onward are read, matching the range just
      // cleared.
      ListResultSet rsFC10 = this.fc10dao.findDadosFc10sByBancoHoras(workerWhere, ccWhere, positionWhere, workerTypes, dataInicio.getTime(), dateEnd);

      if ((rsFC10 != null) && (rsFC10.size() > 0))
        for (int idx1 = 0; idx1 < rsFC10.size(); idx1++) {
          if (super.isCancelado()) {
            throw new ThreadCanceladaException();
          }

          Decimal totalHoraP = new Decimal(0);
          int totalHoraN = 0;

          // Each of the twenty slot queries returns one event's type, factor and minutes for the
          // worker and date. Type 0 adds minutes times the factor to the positive total, and any
          // other type adds raw minutes to the negative total. For example, 60 minutes at factor
          // 1.5 adds 90.
          for (int idx2 = 0; idx2 < 20; idx2++) {
            if (super.isCancelado()) {
              throw new ThreadCanceladaException();
            }

            ListResultSet totalHoras = this.fc10dao.findTotalHorasByBancoHoras(idx2, rsFC10.getLong(idx1, "fc10trab"), rsFC10.getDate(idx1, "fc10data"));

            if ((totalHoras == null) || (totalHoras.size() <= 0)) continue;

            if (totalHoras.getInteger(0, "ab93tipo").intValue() == 0)
              totalHoraP = totalHoraP.sum(totalHoras.getDecimal(0, "ab93fatorsb").multiply(totalHoras.getInteger(0, "horas").intValue()));
            else {
              totalHoraN += totalHoras.getInteger(0, "horas").intValue();
            }
          }

          // A record with neither positive nor negative hours produces no entry.
          if ((totalHoraP.compareTo(new Decimal(0)) > 0) || (totalHoraN > 0))
          {
            Ab83 worker = workerDAO.findByUniqueKey(rsFC10.getString(idx1, "ab83codigo"));

            Fc20 fc20 = new Fc20();
            fc20.setAb83(worker);
            fc20.setFc20data(rsFC10.getDate(idx1, "fc10data"));
            fc20.setFc20hp(totalHoraP.intValue());
            fc20.setFc20hn(totalHoraN);
            fc20.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(fc20.getNomeEmpCentralizadora()));
            fc20.setFc20du(MetodosDiversos.getDataUsrUltimaAlteracao());
            fc20.setFc20nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

            this.fc20dao.saveOrUpdate(fc20);
          }
        }
      super.setMensagem("Atualizando parâmetro.");

      // The parameter is written as dd/MM/yyyy text, only after every record has been processed.
      ProcessoMultitec.factory.getAb01BO().atualizarParametro("DATABLOQUEIO", "SCA", new SimpleDateFormat("dd/MM/yyyy").format(dateEnd));

      RootDAO.commit(transaction);
    }
    catch (Exception e)
    {
      RootDAO.rollback(transaction);
      throw e;
    }
    finally
    {
      RootDAO.closeSession(transaction);
    }
  }
}
