package sam.business.smr;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be25DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab50;
import cadastro.Ab83;
import sam.vo.smr.Be01;
import sam.vo.smr.Be25;
import sam.vo.smr.Be251;
import sam.vo.smr.Be2511;
import sam.vo.smr.Be2512;
import sam.vo.smr.Be2513;
import sam.vo.smr.Be2514;

/**
 * Controller class for OS finish
 * The finish process calculates all costs and set information for OS closing
 *
 */
public class SMR2007BO extends ProcessoMultitec {

    private Be25DAO be25Dao = RootDAO.factory.getBe25DAO();

    /**
     * Method for calculate all costs by OS
     * 
     * @param listBe25
     * @param mdoPerc
     * @param tipoCustoParts - 1-PMPA; 2-MAIOR; 3-MENOR; 4-ULTIMO; 5-PRECOLIVRE; 6-CUSTO
     * @throws ThreadCanceladaException, Exception, ValidacaoException
     */
    public void encerrarOS(List<Be25> listBe25, Decimal mdoPerc, int tipoCustoParts) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction trans = null;
        try {
            trans = super.openTransaction();
            trans.beginTransaction();

            if (listBe25 == null || listBe25.size() == 0) {
                throw new ValidacaoException("Nenhuma ordem foi informada para o encerramento.");
            }

            for (Be25 be25 : listBe25) {
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                
                super.setMensagem("Encerrando ordem: " + be25.getBe25num());

                // Closing date, time and user are set before costs are summed, but are persisted
                // only by the save below, so a validation error leaves nothing changed.
                be25.setBe25encdata(new Date());
                be25.setBe25enchora(new Time(new Date().getTime()));
                be25.setBe25encuser(super.getVariaveisDoSistema().getUsuarioLogado().getAa30user());
                Decimal vlrServico = new Decimal(0);
                Decimal vlrExecutantes = new Decimal(0);
                Decimal vlrItens = new Decimal(0);
                Decimal vlrRecursos = new Decimal(0);
                Decimal vlrDespesas = new Decimal(0);

                for (Be251 be251 : be25.getBe251s()) {
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    
                    //soma servicos
                    Be01 be01 = be251.getBe01();
                    if (be01 != null) {
                        // Cost type 0 charges the fixed service value once; any other type charges
                        // the value per real minute worked.
                        if (be01.getBe01custotipo().intValue() == 0) {
                            vlrServico = vlrServico.sum(be01.getBe01custovlr());
                        } else {
                            if (be251.getBe251realini() == null || be251.getBe251realfim() == null) {
                                throw new ValidacaoException("Necessário informar a data e hora real de início e fim dos serviços na OS: "
                                    + be25.getBe25num() + ".");
                            }
                            Long tempo = 0L;
                            if (be251.getBe251realini() != null && be251.getBe251realfim() != null) {
                                tempo = MetodosDiversos.dateDif(
                                    new Time(be251.getBe251realini()),
                                    new Time(be251.getBe251realfim()), 
                                    MetodosDiversos.TipoData.MINUTOS );
                            }
                            // Example: value 2.00 per minute over a real span of 90 minutes adds
                            // 180.00.
                            vlrServico = vlrServico.sum(be01.getBe01custovlr().multiply(tempo));
                        }
                    }

                    //soma executantes
                    for (Be2514 be2514 : be251.getBe2514s()) {
                        if (super.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }
                        Ab83 ab83 = be2514.getAb83();
                        if (be2514.getBe2514hi() == null || be2514.getBe2514hf() == null) {
                            throw new ValidacaoException("Necessário informar a hora inicial e final do executor "
                                + ab83.getAb83codigo() + " no dia " + (new SimpleDateFormat("dd/MM/yyyy")).format(be2514.getBe2514data())
                                + ". OS: " + be25.getBe25num() + ".");
                        }

                        //formata para pegar somente minutuos

                        Calendar calHI = new GregorianCalendar();
                        calHI.setTime(be2514.getBe2514data());
                        // Start and end times are placed on the executor's day so the difference
                        // is in minutes of that day.
                        calHI.setTimeInMillis(MetodosDiversos.getTimeInMillis(calHI, be2514.getBe2514hi()));
                        Calendar calHF = new GregorianCalendar();
                        calHF.setTime(be2514.getBe2514data());
                        calHF.setTimeInMillis(MetodosDiversos.getTimeInMillis(calHF, be2514.getBe2514hf()));
                        Long tempo = MetodosDiversos.dateDif(calHI, calHF, MetodosDiversos.TipoData.MINUTOS);
                        
                        // Executor cost is minute salary times the labour percentage times minutes
                        // worked.
                        vlrExecutantes = vlrExecutantes.sum(calcularSalarioPorMinuto(ab83).multiply(mdoPerc).multiply(tempo));
                    }

                    //soma itens
                    for (Be2511 be2511 : be251.getBe2511s()) {
                        if (super.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }
                        
                        Ab50 ab50 = be2511.getAb50();
                        Decimal valorUnitario = new Decimal(0);
                        // An unlisted cost type leaves the unit value at zero, so the item adds
                        // nothing.
                        switch (tipoCustoParts) {
                            case 1:
                                valorUnitario = ab50.getAb50pmatu();
                                break;
                            case 2:
                                valorUnitario = ab50.getAb50maior();
                                break;
                            case 3:
                                valorUnitario = ab50.getAb50menor();
                                break;
                            case 4:
                                valorUnitario = ab50.getAb50ultimo();
                                break;
                            case 5:
                                valorUnitario = ab50.getAb50precolivre();
                                break;
                            case 6:
                                valorUnitario = ab50.getAb50custo();
                                break;
                        }
                        
                        vlrItens = vlrItens.sum(be2511.getBe2511qtreal().multiply(valorUnitario));
                    }
                    
                    //soma recursos
                    for (Be2512 be2512 : be251.getBe2512s()) {
                        if (super.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }

                        // The resource cost is treated as a cost per hour and charged per real
                        // minute. Example: 120.00 per hour over 30 minutes adds 60.00.
                        vlrRecursos = vlrRecursos.sum(be2512.getAb25().getAb25custo()
                            .divide(60.0, Scale.ROUND_34)
                            .multiply(be2512.getBe2512minreal().intValue()));
                    }
                    
                    //soma despesas
                    for (Be2513 be2513 : be251.getBe2513s()) {
                        if (super.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }
                        
                        vlrDespesas = vlrDespesas.sum(be2513.getBe2513valor());
                    }

                }
                
                // Totals keep full precision while summing and are rounded to two decimals only
                // when stored.
                be25.setBe25servico(vlrServico.round(2));
                be25.setBe25exec(vlrExecutantes.round(2));
                be25.setBe25insumo(vlrItens.round(2));
                be25.setBe25equipamentos(vlrRecursos.round(2));
                be25.setBe25despesas(vlrDespesas.round(2));

                be25Dao.saveOrUpdateEspecificoOS(be25);
            }

            RootDAO.commit(trans);
        } catch (Exception e) {
            RootDAO.rollback(trans);
            throw e;
        } finally {
            RootDAO.closeSession(trans);
        }
    }

    /**
     * Method for calculate the minute cost by executor
     *
     * @param ab83
     * @return Decimal
     */
    private Decimal calcularSalarioPorMinuto(Ab83 ab83) {
        Decimal salario = ab83.getAb83salvlr();

        // Salary type 0 is treated as hourly and divided by 60. Otherwise it is divided by weekly
        // hours, five days and 60 minutes; with zero or negative weekly hours the cost is zero.
        if (ab83.getAb83saltipo().intValue() == 0) {
            return salario.divide(60.0, Scale.ROUND_34);
        } else {
            if (ab83.getAb83hs().intValue() > 0) {
                return salario.divide(ab83.getAb83hs().intValue(), Scale.ROUND_34)
                    .divide(5.0, Scale.ROUND_34)
                    .divide(60.0, Scale.ROUND_34);
            } else {
                return new Decimal(0);
            }
        }
    }
}
