/*
 * Copies payroll values into SGT records for the months from dataIni to dataFim, in one
 * transaction. It first adds, for each payment item carrying the base event, an item with the
 * generated event and the same value. It then walks each month's payrolls and, for every entry in
 * mapDados with a "cae" value, totals the matching items. Non-zero totals are stored as Ed09
 * headers with Ed091 values. The temporary generated-event items are deleted before commit, and
 * any exception rolls everything back.
 */
package sam.business.sfp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.dao.cas.Aa652DAO;
import sam.dao.cas.Aa65DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sgt.Ed091DAO;
import sam.dao.sgt.Ed09DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa65;
import cadastro.Ab19;
import cadastro.Ab83;
import cadastro.Ab93;
import sam.vo.sfp.Fb011;
import sam.vo.sgt.Ed09;
import sam.vo.sgt.Ed091;

/**
 * Responsável pelas operações da tela de exportação de valores ao SGT.
 *
 */
public class SFP9006BO extends ProcessoMultitec {

    /**
     * DAOs are taken from the shared RootDAO factory when the object is built; all writes below go
     * through the single transaction opened in exportarValoresAoSGT.
     */
    private Aa65DAO aa65dao = RootDAO.factory.getAa65DAO();
    private Aa652DAO aa652dao = RootDAO.factory.getAa652DAO();
    private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO();
    private Fb01DAO fb01dao = RootDAO.factory.getFb01DAO();
    private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();
    private Ab19DAO ab19dao = RootDAO.factory.getAb19DAO();
    private Ed09DAO ed09dao = RootDAO.factory.getEd09DAO();
    private Ed091DAO ed091dao = RootDAO.factory.getEd091DAO();
    private Ab20DAO ab20dao = RootDAO.factory.getAb20DAO();
    
    public SFP9006BO() { }
    
    public void exportarValoresAoSGT(ParametrosWhere where, Date dataIni, Date dataFim,
                                     Ab93 eventoBase, Ab93 eventoGerado, MultiMap mapDados)
    		throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction tx = null;
        try {
            super.setMensagem("Exportando valores para o SGT");
            tx = super.openTransaction();
            tx.beginTransaction();
            Calendar cal1 = new GregorianCalendar();
            cal1.setTime(dataIni);
            // The period is widened to whole months: day 1 of dataIni's month up to the last day
            // of dataFim's month, as given by getActualMaximum.
            cal1.set(Calendar.DAY_OF_MONTH, 1);
            Calendar cal2 = new GregorianCalendar();
            cal2.setTime(dataFim);
            cal2.set(Calendar.DAY_OF_MONTH, cal2.getActualMaximum(Calendar.DAY_OF_MONTH));
            // The generated event must carry no values yet, because the cleanup before commit
            // deletes every item of that event.
            if(fb011dao.existeValorParaEvento(eventoGerado.getValorId())) {
            	throw new ValidacaoCadastroException("O evento " + eventoGerado.getAb93codigo() + " - " + eventoGerado.getAb93nome() + " já está sendo utilizado, favor selecionar outro evento.");
            }
            ListResultSet lrsPayroll9006 = fb011dao.findDadosFb011sTrabalhadoresByDIRF(where, cal1.getTime(), cal2.getTime(), eventoBase.getAb93id());
            if(lrsPayroll9006 != null && lrsPayroll9006.size() > 0) {
            	for(int i = 0; i < lrsPayroll9006.size(); i++) {
                    if (isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    //Insere o evento gerado na competência para cada pagamento que possuir um item com o evento base
            		Fb011 fb011 = new Fb011();
            		// Each new item copies the payment, cost center and value of the base-event
            		// item. Reference and base are 0 and the type is 9.
            		fb011.setFb01(fb01dao.get(lrsPayroll9006.getLong(i, "fb01id")));
            		fb011.setAb93(eventoGerado);
            		fb011.setAb20(ab20dao.get(lrsPayroll9006.getLong(i, "fb011cc")));
            		fb011.setFb011ref(new Decimal(0));
            		fb011.setFb011valor(lrsPayroll9006.getDecimal(i, "fb011valor"));
            		fb011.setFb011tipo(9);
            		fb011.setFb011base(new Decimal(0));
            		fb011dao.saveOrUpdate(fb011);
            	}
            }
            
            // The +1 makes the month count inclusive of both ends of the period; cal1 is then
            // advanced one month per iteration.
            int qtdeCompetencias = (int) (MetodosDiversos.dateDif(cal1, cal2, MetodosDiversos.TipoData.MESES) + 1);
            for(int j = 1; j <= qtdeCompetencias; j++) {
                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                // Calendar.MONTH is zero-based, hence the +1 when querying one competence month.
                ListResultSet lrsPayroll = fb01dao.findDadosFb01sByDIRF(where, (cal1.get(Calendar.MONTH) + 1), cal1.get(Calendar.YEAR));
                if(lrsPayroll != null && lrsPayroll.size() > 0) {
                    for(int i = 0; i < lrsPayroll.size(); i++) {
                        if (isCancelado()) {
                            throw new ThreadCanceladaException();
                        }
                        String codEmpresa = lrsPayroll.getString(i, "aa65codigo");
                        String codTrab = lrsPayroll.getString(i, "ab83codigo");
                        Aa65 empresa = aa65dao.findByUniqueKey(codEmpresa);
                        Ab83 trabalhador = ab83dao.findAb83ByCodigoAndEmpresa(codTrab, codEmpresa);
                        
                        //Obtem o centro de resultado do trabalhador - Inicio
                        if(lrsPayroll.getString(i, "ab19codigo") == null) {
                            throw new ValidacaoCadastroException("Necessário cadastrar um código de retenção para o trabalhador " + trabalhador.getAb83codigo() + " - " + trabalhador.getAb83nome() + ".");
                        }
                        // The retention code is resolved in the company that centralizes Ab19 for
                        // this company, within group 24. The SGT records are written under the
                        // company that centralizes "Ed".
                        Long idEmpresaParaCodCR = aa652dao.findEmpCentralizadoraByEmpresaAndTabela(empresa.getAa65id(), "Ab19");
                        Aa65 empresaContabilidadeCompartilhada = aa652dao.findCentralizadoraByEmpresaAndTabela(empresa.getAa65id(), "Ed");
                        Ab19 ab19 = ab19dao.findByEmpresaAndCodigoAndGrupo(idEmpresaParaCodCR, lrsPayroll.getString(i, "ab19codigo"), 24);
                        //Obtem o centro de resultado do trabalhador - Fim

                        Date dataPgto = lrsPayroll.getDate(i, "fb01dtpgto");
                        // Each entry of mapDados is read by position. "cae" selects items, "idCR"
                        // can override the center, "is13" sets the thirteenth flag and "idValorIR"
                        // picks the value row.
                        for(int k = 0; k < mapDados.size(); k++) {
                            if (isCancelado()) {
                                throw new ThreadCanceladaException();
                            }
                            String caes = mapDados.getValorString(k, "cae");
                            if(caes != null) {
                                ListResultSet lrsCae = fb011dao.findDadosFb011sCAEByDIRF(empresa.getAa65id(), trabalhador.getAb83id(), caes, dataPgto);
                                Decimal valor = new Decimal(0);
                                if(lrsCae != null && lrsCae.size() > 0) {
                                    for(int m = 0; m < lrsCae.size(); m++) {
                                        Decimal valorItem = lrsCae.getDecimal(m, "fb011valor");
                                        Integer cd = lrsCae.getInteger(m, "ab931cv");
                                        // ab931cv 0 adds the item and any other value subtracts
                                        // it: items of 100 with cv 0 and 30 with cv 1 total 70.
                                        valor = (cd.intValue() == 0) ? valor.sum(valorItem) : valor.subtract(valorItem);
                                    }
                                }
                                Ab19 ab19aux = null;
                                // A center given in the map entry takes precedence over the
                                // worker's own retention-code center.
                                if(mapDados.getValorLong(k, "idCR") != null) {
                                    ab19aux = ab19dao.findById(mapDados.getValorLong(k, "idCR"));
                                } else {
                                    ab19aux = ab19;
                                }
                                // Zero totals write nothing, so no Ed09 or Ed091 is created for
                                // them.
                                if(valor.compareTo(new Decimal(0)) != 0) {
                                    // An Ed09 is looked up by company, worker, center, payment
                                    // date and thirteenth flag; a new one is filled in only when
                                    // none matches.
                                    Ed09 ed09 = ed09dao.findByUniqueKeyEmpresa(empresaContabilidadeCompartilhada.getAa65id(), trabalhador.getAb83id(), ab19aux.getAb19id(), dataPgto, (mapDados.getValorBoolean(k, "is13").booleanValue() ? 1 : 0));
                                    if(ed09 == null) {
                                        ed09 = new Ed09();
                                        ed09.setAa65(empresaContabilidadeCompartilhada);
                                        ed09.setAb83(trabalhador);
                                        ed09.setAb19(ab19aux);
                                        ed09.setEd09data(dataPgto);
                                        ed09.setEd09decterc(mapDados.getValorBoolean(k, "is13").booleanValue() ? 1 : 0);
                                        ed09.setEd09obs(null);
                                        ed09.setEd09origem("SFP9006");
                                        ed09.setEd09du(MetodosDiversos.getDataUsrUltimaAlteracao());
                                        ed09.setEd09nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                                    }
                                    Ab19 irrf = ab19dao.findById(mapDados.getValorLong(k, "idValorIR"));
                                    // An existing Ed091 for this header and value row is reused
                                    // and its value overwritten, not accumulated.
                                    Ed091 ed091 = ed091dao.findByUniqueKey(ed09.getEd09id(), irrf.getAb19id());
                                    if(ed091 == null) {
                                        ed091 = new Ed091();
                                    }
                                    ed091.setEd09(ed09);
                                    ed091.setAb19(irrf);
                                    ed091.setEd091valor(valor);
                                    ed09.addToEd091s(ed091);
                                    ed09dao.saveOrUpdate(ed09);
                                }
                            }
                        }
                    }
                }
                // Advances to the next competence; cal1 is also the loop's only month state.
                cal1.add(Calendar.MONTH, 1);
            }
            // Removes the temporary generated-event items inserted at the start, inside the same
            // transaction as the SGT records.
            fb011dao.deleteFb011sByEventoAndDataPgto(eventoGerado.getAb93id());
            RootDAO.commit(tx);
        } catch(Exception e) {
            // Rolls back on any exception, including cancellation and validation, before
            // rethrowing it.
            RootDAO.rollback(tx);
            throw e;
        } finally {
        	// The session is closed on every path, after either commit or rollback.
        	RootDAO.closeSession(tx);
        }
    }
    
}
