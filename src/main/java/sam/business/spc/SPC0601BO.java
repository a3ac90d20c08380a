/*
 * Clears the update date of a cost entry and rebuilds the stock-control figures of its month, all
 * inside one transaction. The entry is saved with no update date and with its bd022s children
 * cleared. Then, for each item that bd013dao lists for the entry, the month's bc02 movements that
 * carry the allowed movement codes are updated using the fixed-cost parameter, and the item is
 * flagged through ab50dao. The SCE date parameter is then set to the month's first day, entries
 * are updated, production entries are revalued for the configured item types, and entries are
 * updated again. Any failure or cancellation rolls back every step.
 */
package sam.business.spc;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import sam.business.cgs.Ab01BO;
import sam.business.sce.SCE0607BO;
import sam.business.sce.SCE0611BO;
import sam.business.spp.SPP0710BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.spc.Bd013DAO;
import sam.dao.spc.Bd02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab01;
import sam.vo.spc.Bd02;

public class SPC0601BO extends ProcessoMultitec
{

    public void eliminarDataAtualizacaoLctos(Bd02 lancamento) throws ThreadCanceladaException, Exception, ValidacaoException
    {
        Transaction transaction = null;
        try
        {
            Ab01DAO ab01dao = RootDAO.factory.getAb01DAO();
            Ab50DAO ab50dao = RootDAO.factory.getAb50DAO();
            Bc02DAO bc02dao = RootDAO.factory.getBc02DAO();
            Bd013DAO bd013dao = RootDAO.factory.getBd013DAO();
            Bd02DAO bd02dao = RootDAO.factory.getBd02DAO();
            Ab01BO ab01bo = ProcessoMultitec.factory.getAb01BO();
            ab01bo.setControleThread(getControleThread());
            SCE0607BO sce0607bo = ProcessoMultitec.factory.getSCE0607BO();
            sce0607bo.setControleThread(getControleThread());
            SCE0611BO sce0611bo = ProcessoMultitec.factory.getSCE0611BO();
            sce0611bo.setControleThread(getControleThread());
            SPP0710BO spp0710bo = ProcessoMultitec.factory.getSPP0710BO();
            transaction = super.openTransaction();
            transaction.beginTransaction();
            // This check runs after the transaction is opened, so a null entry still goes through
            // rollback and session close.
            if(lancamento == null)
                throw new ValidacaoException("N\u00e3o foi encontrado lan\u00e7amento para eliminar a data de atualiza\u00e7\u00e3o.");


            // The CAMPOCUSTOFIXO/CAS parameter is passed as an int to the bc02 update, so it must
            // exist before anything is saved.
            Decimal campoCustoFixo = ab01dao.findOneDecimalByCcp("CAMPOCUSTOFIXO", "CAS");
            if(campoCustoFixo == null)
                throw new ValidacaoException("Par\u00e2metro CAMPOCUSTOFIXO - CAS n\u00e3o encontrado.");
            Long bd02Id = lancamento.getBd02id();
            List codigosMovimentacao = spp0710bo.obterValidarListaCodigosMovimentacao(true);
            Integer bd02Ano = lancamento.getBd02ano();
            Integer bd02Mes = lancamento.getBd02mes();
            Calendar dtIni = new GregorianCalendar();
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so
            // bd02Mes 3 becomes March.
            dtIni.set(1, bd02Ano.intValue());
            dtIni.set(2, bd02Mes.intValue() - 1);
            dtIni.set(5, dtIni.getActualMinimum(5));
            Calendar dtFim = new GregorianCalendar();
            dtFim.set(1, bd02Ano.intValue());
            dtFim.set(2, bd02Mes.intValue() - 1);
            // dtIni's actual maximum is valid for dtFim because both hold the same year and month.
            // For February 2024 the range runs from day 1 to day 29.
            dtFim.set(5, dtIni.getActualMaximum(5));
            // The cleared date and the emptied bd022s list are saved first, so a later failure
            // undoes them through the rollback.
            lancamento.setBd02dtatu(null);
            if(lancamento.getBd022s() != null)
                lancamento.getBd022s().clear();
            bd02dao.saveOrUpdate(lancamento);
            // Each cancellation check throws ThreadCanceladaException, which the catch turns into
            // a rollback.
            if(isCancelado())
                throw new ThreadCanceladaException();
            super.setMensagem("Obtendo itens para zerar o valor do custo fixo nos lctos do SCE");
            List itens = bd013dao.findByLcto(bd02Id);
            // An entry with no items aborts the whole process, and the cleared date is rolled back
            // with it.
            if(itens == null || itens.size() <= 0)
                throw new ValidacaoException("N\u00e3o foram encontrados itens no custo deste ano/m\u00eas para serem atualizados.");
            Long itemId;
            // The update clause flags each item with updateAtuLcto(itemId, 1) only after that
            // item's bc02 movements between dtIni and dtFim have been updated.
            for(Iterator i$ = itens.iterator(); i$.hasNext(); ab50dao.updateAtuLcto(itemId, Integer.valueOf(1)))
            {
                itemId = (Long)i$.next();
                if(isCancelado())
                    throw new ThreadCanceladaException();
                super.setMensagem((new StringBuilder()).append("Zerando valor do custo fixo nos lctos do SCE do item id: ").append(itemId).toString());
                bc02dao.updateLancamentosBetweenDataAndItemAndCodMov(itemId, dtIni.getTime(), dtFim.getTime(), codigosMovimentacao, campoCustoFixo.intValue());
            }

            if(isCancelado())
                throw new ThreadCanceladaException();
            super.setMensagem("Efetuando a primeira atualiza\u00e7\u00e3o dos lctos do SCE");
            // The SCE date parameter is set to the month's first day, and DATAATULCTOS/SCE is then
            // read back to drive the first update pass.
            ab01bo.atualizarParametroDataAtuLctosSCE(dtIni.getTime());
            sce0607bo.atualizarLancamentosItensNecessarios(ab01dao.findOneDateByCcp("DATAATULCTOS", "SCE"));
            if(isCancelado())
                throw new ThreadCanceladaException();
            super.setMensagem("Efetuando a revaloriza\347\343o das entradas de produ\347\343o");
            // Only the items of this entry are revalued, bound through the :itens filter.
            ParametrosWhere psTipo = new ParametrosWhere(" AND ab50id IN (:itens) ", "itens", itens);
            List tipos = null;
            List itensTipo = ab01dao.findBetweenCcp("AB50TIPO00", "AB50TIPO99", "AB50");
            if(itensTipo != null && itensTipo.size() > 0)
            {
                tipos = new ArrayList();
                Ab01 itemTipo;
                // Each AB50TIPOnn parameter contributes the two characters at positions 8–9 of its
                // code as an int, so AB50TIPO07 yields type 7.
                for(Iterator i$ = itensTipo.iterator(); i$.hasNext(); tipos.add(Integer.valueOf(Integer.parseInt(itemTipo.getAb01ccp().substring(8, 10)))))
                    itemTipo = (Ab01)i$.next();

            }
            // tipos stays null only when no AB50TIPO parameter was found.
            if(tipos == null)
                throw new ValidacaoException("N\u00e3o foram encontrados os tipos dos itens.");
            sce0611bo.revalorizarEntradasPorProducao(psTipo, tipos, dtIni.getTime(), dtFim.getTime());
            if(isCancelado())
                throw new ThreadCanceladaException();
            super.setMensagem("Efetuando a segunda atualiza\u00e7\u00e3o dos lctos do SCE");
            // The update runs again after the revaluation, with DATAATULCTOS/SCE read anew.
            sce0607bo.atualizarLancamentosItensNecessarios(ab01dao.findOneDateByCcp("DATAATULCTOS", "SCE"));
            // The commit happens only after every step succeeds. The catch rolls back and
            // rethrows, and finally always closes the session.
            RootDAO.commit(transaction);
        } catch(Exception e)
        {
            RootDAO.rollback(transaction);
            throw e;
        } finally
        {
            RootDAO.closeSession(transaction);
        }
    }
}
