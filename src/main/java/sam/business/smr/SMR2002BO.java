package sam.business.smr;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be051DAO;
import sam.dao.smr.Be25DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab25;
import cadastro.Ab36;
import sam.vo.smr.Be051;
import sam.vo.smr.Be25;
import sam.vo.smr.Be251;
import sam.vo.smr.Be2514;

/**
 * Controller class for agenda service generation
 */
public class SMR2002BO extends ProcessoMultitec {

    private Be25DAO be25Dao = RootDAO.factory.getBe25DAO();
    private Be051DAO be051Dao = RootDAO.factory.getBe051DAO();

    /**
     * Method for generate OS based in agendas selected
     *
     * @param mapAgendas
     * @throws ThreadCanceladaException, Exception
     */
    public void gerarOSPorAgendamento(MultiKeyMap mapAgendas) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction trans = null;
        try {
            trans = super.openTransaction();
            trans.beginTransaction();

            if (mapAgendas == null || mapAgendas.size() == 0) {
                throw new ValidacaoException("Nenhum agendamento foi informado para geração da ordem de serviço.");
            }

            //instancia objetos de negócio
            Be25BO be25Bo = ProcessoMultitec.factory.getBe25BO();
            // Each key of this map is one OS to be created; its columns hold the grouped agendas
            // and the header values shared by them.
            MultiKeyMap map = new MultiKeyMap("bem, agendas, data, hora, descricao, undNegocio");

            for (Object id : mapAgendas.keySet()) {
                Be051 be051 = (Be051) id;

                // The grouping key joins the asset id, the chosen date, time and description, and
                // the business unit id, so agendas sharing all five become items of one OS; a
                // missing business unit contributes the text "null" to the key.
                String strKeyMap = be051.getBe05().getAb25().getAb25id() + "-" + mapAgendas.getValorDate(be051, "data") + "-" + mapAgendas.getValorTime(be051, "hora") + "-" + mapAgendas.getValorString(be051, "descricao") + "-" + (be051.getAb36() != null ? be051.getAb36().getAb36id() : null);
                // The first agenda for a key starts a new list; later agendas append to the same
                // list, and the header columns are simply overwritten with equal values.
                List<Be051> lstAgendas = (List<Be051>) map.getValueAt(strKeyMap, "agendas");
                if (lstAgendas == null) {
                    lstAgendas = new ArrayList<Be051>();
                }
                lstAgendas.add(be051);
                map.put(strKeyMap, "agendas", lstAgendas);
                map.put(strKeyMap, "bem", be051.getBe05().getAb25());
                map.put(strKeyMap, "data", mapAgendas.getValorDate(be051, "data"));
                map.put(strKeyMap, "hora", mapAgendas.getValorTime(be051, "hora"));
                map.put(strKeyMap, "descricao", mapAgendas.getValorString(be051, "descricao"));
                map.put(strKeyMap, "undNegocio", be051.getAb36());
            }
            
            // The next OS number is read once and then incremented locally for each group, so all
            // OS created in this run get consecutive numbers.
            Integer numOs = be25Dao.findProxNumeroOS();
            
            //almacena os cabecalhos e itens das O.S
            for(Object obj : map.keySet()) {
                Be25 be25 = new Be25();
                List<Be051> lstAgenda = (List<Be051>) map.getValueAt(obj, "agendas");
                Ab25 bem = (Ab25) map.getValueAt(obj, "bem");
                Ab36 undNegocio = (Ab36) map.getValueAt(obj, "undNegocio");

                // The planned start and end of the OS come from the earliest start time and the
                // latest end (start plus duration) across the grouped agendas; costs start at zero.
                be25.comporEntidade(super.getVariaveisDoSistema().getEmpresaCentralizadora(be25.getNomeEmpCentralizadora()),
                                 numOs,map.getValorDate(obj, "data"), map.getValorTime(obj, "hora"),
                                 map.getValorString(obj, "descricao"),1,
                                 bem,"SMR2002",bem.getAb20(),
                                 undNegocio,calcularDataHoraPrevisaoOS(lstAgenda, true),
                                 calcularDataHoraPrevisaoOS(lstAgenda, false),null,null,new Decimal(0),new Decimal(0),new Decimal(0),
                                 new Decimal(0),new Decimal(0),null,null,null,null,null,null,0,MetodosDiversos.getDataUsrUltimaAlteracao(),
                                 super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                numOs++;
                
                // Item sequence numbers restart at 1 for every OS.
                int j = 1;
                for (Object agendas : lstAgenda) {
                    //adiciona os items na O.S
                    Be051 be051 = (Be051) agendas;
                    
                    Be251 be251 = new Be251();
                    be251.comporEntidade(be25,j,be051.getBe01(),be051.getBe051detalhe(),
                                 be051.getBe051preproc(),be051.getBe051posproc(),
                                 be051.getBe051tempo(),
                                 calcularDataHoraInicioServico(be051.getBe051data(), be051.getBe051hi()),
                                 calcularDataHoraFimServico(be051.getBe051data(), be051.getBe051hi(),be051.getBe051tempo()),
                                 null,null,null);
                    j++;
                    
                    //adiciona o executor na O.S
                    if (be051.getAb83ByBe051trabexec() != null) {
                        // An executor is attached only when the agenda names one, using the agenda
                        // date as the executor's day.
                        Be2514 be2514 =  new Be2514();
                        be2514.comporEntidade(be251,be051.getAb83ByBe051trabexec(),be051.getBe051data(),null,null);
                    }
                    
                    // The OS is saved once per item, after each item is attached, so the header is
                    // written again as items are added.
                    be25Bo.gravarOS(be25,true);

                    // Linking the agenda to the OS marks it as already converted.
                    be051.setBe25(be25); //seta numero da O.S nos agendamentos
                    be051Dao.saveOrUpdate(be051);
                }
            }
            
            RootDAO.commit(trans);
        } catch (Exception e) {
            // Any failure rolls back every OS and agenda update of the run, so nothing is partly
            // generated.
            RootDAO.rollback(trans);
            throw e;
        } finally {
            RootDAO.closeSession(trans);
        }
    }

    private Long calcularDataHoraInicioServico(Date dataAgendamento,Time hora) throws Exception {
        return calcularDataHoraPrevServico(dataAgendamento, hora, null);
    }
    
    private Long calcularDataHoraFimServico(Date dataAgendamento,Time hora,Integer tempo) throws Exception {
        return calcularDataHoraPrevServico(dataAgendamento, hora, tempo);
    }
    
    /**
     * Combines the date part of the agenda date with the time of day of the start time, then adds
     * the duration in minutes when given. Example: date 10/03, time 08:30, tempo 90 gives 10/03
     * 10:00. A null time yields null.
     */
    private Long calcularDataHoraPrevServico(Date dataAgendamento,Time hora,Integer tempo) throws Exception {
        if (hora == null) {
            return null;
        }
        
        Calendar calAgenda = new GregorianCalendar();
        calAgenda.setTime(dataAgendamento);
        Calendar calServico = new GregorianCalendar();
        calServico.setTime(hora);
        calServico.set(Calendar.DAY_OF_MONTH, calAgenda.get(Calendar.DAY_OF_MONTH));
        calServico.set(Calendar.MONTH, calAgenda.get(Calendar.MONTH));
        calServico.set(Calendar.YEAR, calAgenda.get(Calendar.YEAR));
        if (tempo != null) {
            calServico.add(Calendar.MINUTE, tempo);
        }
        
        return calServico.getTimeInMillis();
    }
    
    /**
     * When minimo is true returns the earliest start time among the agendas; otherwise the end
     * (start plus duration) of the agenda that ends last. Agendas without a start time are
     * skipped, and null is returned if none has one.
     */
    private Long calcularDataHoraPrevisaoOS(List<Be051> lstAgenda,boolean minimo) throws Exception {
        Date dataAgenda = null;
        Time hora = null;
        Integer tempo = 0;
        
        for (Be051 be051 : lstAgenda) {
            // The date used is that of the last agenda in the list, not of the agenda holding the
            // chosen time.
            dataAgenda = be051.getBe051data();
            if (be051.getBe051hi() != null) {
                if (hora == null) {
                    hora = be051.getBe051hi();
                }
                if (minimo) {
                    hora = hora.compareTo(be051.getBe051hi()) < 0 ? hora : be051.getBe051hi();
                } else {
                    // Keeps the start and duration of the agenda that ends last.
                    int fim = be051.getBe051tempo() != null ? be051.getBe051tempo() : 0;
                    if (hora.getTime() + tempo * 60000L <= be051.getBe051hi().getTime() + fim * 60000L) {
                        hora = be051.getBe051hi();
                        tempo = fim;
                    }
                }
            }
        }
        
        if (hora == null) {
            return null;
        }
        
        Calendar calAgenda = new GregorianCalendar();
        calAgenda.setTime(dataAgenda);
        Calendar calServico = new GregorianCalendar();
        calServico.setTime(hora);
        calServico.set(Calendar.DAY_OF_MONTH, calAgenda.get(Calendar.DAY_OF_MONTH));
        calServico.set(Calendar.MONTH, calAgenda.get(Calendar.MONTH));
        calServico.set(Calendar.YEAR, calAgenda.get(Calendar.YEAR));
        if (!minimo) {
            calServico.add(Calendar.MINUTE, tempo);
        }
        
        return calServico.getTimeInMillis();
    }

}
