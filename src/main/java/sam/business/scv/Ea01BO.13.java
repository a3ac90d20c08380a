package sam.business.scv;
import java.util.Date;
import sam.dao.cas.Aa701DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab311DAO;
import sam.dao.cgs.Ab31DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab601DAO;
import sam.dao.cgs.Ab60DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.Custom;
import sam.vo.cadastro.Aa701;
import cadastro.Ab31;
import cadastro.Ab311;
import cadastro.Ab50;
import cadastro.Ab60;

public class Ea01BO extends ProcessoMultitec {

    private final Ea011DAO ea011Dao  = RootDAO.factory.getEa011DAO();
    private final Ab01DAO ab01Dao    = RootDAO.factory.getAb01DAO();
    private final Ab50DAO ab50Dao    = RootDAO.factory.getAb50DAO();
    private final Ab60DAO ab60Dao    = RootDAO.factory.getAb60DAO();
    private final Ab601DAO ab601Dao  = RootDAO.factory.getAb601DAO();
    private final Aa701DAO aa701Dao  = RootDAO.factory.getAa701DAO();
    private final Ab31DAO ab31Dao    = RootDAO.factory.getAb31DAO();
    private final Ab311DAO ab311Dao  = RootDAO.factory.getAb311DAO();

    /**
     * <p>Obtencao do preco unitario e das taxas de comissao.</p>
     * <p>Sem tabela de precos, o preco vem do ultimo preco da nota ou eh o informado;
     * com tabela de precos, vem da tabela.</p>
     *
     * @param tipoOperacao
     * @param tipoEntidade
     * @param dataOperacao
     * @param dataCambio
     * @param idItem
     * @param precoInformado
     * @param idTabelaPreco
     * @param idCondPagto
     * @param txDesconto
     * @param quantidade
     * @param idEntidade
     * @param tipoTaxa - 2=taxas da tabela de preco
     * @param indicadorMoeda - 0=converte a tabela em moeda estrangeira para moeda nacional
     * @param origemPreco - indica a origem do preco para calculo - 1=Ultimo Preco da Nota
     * @return
     * <ul>
     * <li>precoUnit - preco unitario calculado</li>
     * <li>txComis0 - taxa de comissao 0</li>
     * <li>txComis1 - taxa de comissao 1</li>
     * <li>txComis2 - taxa de comissao 2</li>
     * <li>txComis3 - taxa de comissao 3</li>
     * <li>txComis4 - taxa de comissao 4</li>
     * <li>precoMax - preco max. encontrado</li>
     * <li>precoMin - preco min. encontrado</li>
     * <li>txMaxDesc - taxa max. desc. encontrado</li>
     * </ul>
     * @throws Exception
     * @throws ValidacaoException
     */
    @Custom(projeto = "Projeto Alfa, Projeto Beta, Projeto Gama")
    public MultiMap obterPrecoUnitarioTaxaComissao(
            Integer tipoOperacao,
            Integer tipoEntidade,
            Date dataOperacao,
            Date dataCambio,
            Long idItem,
            Decimal precoInformado,
            Long idTabelaPreco,
            Long idCondPagto,
            Decimal txDesconto,
            Decimal quantidade,
            Long idEntidade,
            Integer tipoTaxa,
            Integer indicadorMoeda,
            Integer origemPreco)
            throws Exception, ValidacaoException {

        MultiMap resultado = new MultiMap("precoUnit, txComis0, txComis1, "
                + "txComis2, txComis3, txComis4, precoMax, precoMin, txMaxDesc");

        Decimal precoUnit = new Decimal(0);
        Decimal txComis0  = new Decimal(0);
        Decimal txComis1  = new Decimal(0);
        Decimal txComis2  = new Decimal(0);
        Decimal txComis3  = new Decimal(0);
        Decimal txComis4  = new Decimal(0);
        Decimal precoMax  = new Decimal(0);
        Decimal precoMin  = new Decimal(0);
        Decimal txMaxDesc = new Decimal(0);

        Decimal campoDocUnit = this.ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");

        if (campoDocUnit == null) {
            throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
        }

        Decimal qtdeCasasDecimais = this.ab01Dao.findOneDecimalByCcp("QTDECUNIT", "AB01");

        if (qtdeCasasDecimais == null) {
            throw new ValidacaoException("Parâmetro QTDECUNIT - AB01 não encontrado.");
        }

        if (idTabelaPreco == null) {

            if (origemPreco.equals(1)) {

                ListResultSet registros = this.ea011Dao.findUltimoPrecoAndTaxasComissaoByItemAndEntidadeAndTipoOper(
                        idItem, idEntidade, tipoOperacao, tipoEntidade, campoDocUnit.intValue());

                if ((registros != null) && (registros.size() > 0)) {
                    precoUnit = registros.getDecimal(0, "ea011vlr" + campoDocUnit.intValue());
                    txComis0  = registros.getDecimal(0, "ea011txcomis0");
                    txComis1  = registros.getDecimal(0, "ea011txcomis1");
                    txComis2  = registros.getDecimal(0, "ea011txcomis2");
                    txComis3  = registros.getDecimal(0, "ea011txcomis3");
                    txComis4  = registros.getDecimal(0, "ea011txcomis4");
                }
            } else {
                precoUnit = precoInformado;
            }

        } else {

            Ab60 tabelaPreco = this.ab60Dao.get(idTabelaPreco, false);
            if ((tabelaPreco != null) && (tabelaPreco.getAb60dtvcto() != null)) {
                if (dataOperacao.compareTo(tabelaPreco.getAb60dtvcto()) > 0) {
                    throw new ValidacaoException("Tabela de Preços vencida.");
                }
            }

            ListResultSet registros = this.ab601Dao.findByTabelaPrecoANDItemANDCondPagtoAndQtdeANDTxDesc(
                    idTabelaPreco, idItem, tabelaPreco.getAb60icp().equals(0) ? idCondPagto : null, quantidade, txDesconto);

            if ((registros == null) || (registros.size() == 0)) {
                registros = this.ab601Dao.findUltimoRegByTabelaPrecoANDItemANDCondPagtoAndQtdeANDTxDesc(
                        idTabelaPreco, idItem, tabelaPreco.getAb60icp().equals(0) ? idCondPagto : null, quantidade, txDesconto);
            }

            if ((registros == null) || (registros.size() <= 0)) {
                throw new ValidacaoException("Não existe o item na tabela de preço informada com a condição de pagamento, taxa de desconto e quantidade desejada.");
            }

            precoMax  = registros.getDecimal(0, "ab601precomax");
            precoMin  = registros.getDecimal(0, "ab601precomin");
            txMaxDesc = registros.getDecimal(0, "ab601txdesc");

            Decimal precoProvisorio = registros.getDecimal(0, "ab601precoprov");
            if (precoProvisorio.compareTo(0.0) > 0) {

                Date dtVigenciaIni = registros.getDate(0, "ab601dtvigi");
                Date dtVigenciaFim = registros.getDate(0, "ab601dtvigf");

                if ((dtVigenciaIni != null) && (dtVigenciaFim != null)) {
                    if ((dataOperacao.compareTo(dtVigenciaIni) >= 0) && (dataOperacao.compareTo(dtVigenciaFim) <= 0)) {
                        precoUnit = precoProvisorio;
                    }
                }
            }

            if (precoUnit.compareTo(0.0) == 0) {
                precoUnit = registros.getDecimal(0, "ab601preco");
            }

            if (precoUnit.compareTo(0.0) > 0) {
                if ((tabelaPreco.getAa70() != null) && indicadorMoeda.equals(0)) {

                    Aa701 cotacao = this.aa701Dao.findByUniqueKey(
                            tabelaPreco.getAa70().getAa70id(),
                            (dataCambio != null) ? dataCambio : dataOperacao);

                    if (cotacao != null) {
                        precoUnit = precoUnit.multiply(cotacao.getAa701valor());
                    } else {
                        throw new ValidacaoException(
                                "A tabela de preços está em moeda estrangeira e há a necessidade de\n"
                                + "conversão para moeda nacional, porém, não foi encontrada cotação na data da operação informada.");
                    }
                }

                PaymentTermsEncargo:
                {
                    Ab31 condPagto = this.ab31Dao.get(idCondPagto, false);
                    if (condPagto != null) {
                        Decimal txEncargoFin = condPagto.getAb31txencfin();

                        // Aplica o encargo financeiro conforme o modo de calculo da condicao de pagamento
                        if (txEncargoFin.compareTo(0.0) > 0) {
                        	if (condPagto.getAb31calcencfin().equals(0)) {
                        		precoUnit = precoUnit.sum(
                        				precoUnit.multiply(txEncargoFin).divide(new Decimal(100), (qtdeCasasDecimais.intValue() == 0) ? Scale.ROUND_0 : (qtdeCasasDecimais.intValue() == 1) ? Scale.ROUND_1 : (qtdeCasasDecimais.intValue() == 2) ? Scale.ROUND_2 : (qtdeCasasDecimais.intValue() == 3) ? Scale.ROUND_3 : (qtdeCasasDecimais.intValue() == 4) ? Scale.ROUND_4 : (qtdeCasasDecimais.intValue() == 5) ? Scale.ROUND_5 : Scale.ROUND_6));
                        	} else if (condPagto.getAb31calcencfin().equals(1)) {
                        		if ((condPagto.getAb311s() != null) && (condPagto.getAb311s().size() > 0)) {
                        			Decimal somaEncargos = new Decimal(0);
                        			for (Ab311 parcela : condPagto.getAb311s()) {
                        				somaEncargos = somaEncargos.sum(
                            				precoUnit.
                            				multiply(parcela.getAb311percentual()).
                            				divide(new Decimal(100), (qtdeCasasDecimais.intValue() == 0) ? Scale.ROUND_0 : (qtdeCasasDecimais.intValue() == 1) ? Scale.ROUND_1 : (qtdeCasasDecimais.intValue() == 2) ? Scale.ROUND_2 : (qtdeCasasDecimais.intValue() == 3) ? Scale.ROUND_3 : (qtdeCasasDecimais.intValue() == 4) ? Scale.ROUND_4 : (qtdeCasasDecimais.intValue() == 5) ? Scale.ROUND_5 : Scale.ROUND_6).multiply(
                            				txEncargoFin.divide(100d, (qtdeCasasDecimais.intValue() == 0) ? Scale.ROUND_0 : (qtdeCasasDecimais.intValue() == 1) ? Scale.ROUND_1 : (qtdeCasasDecimais.intValue() == 2) ? Scale.ROUND_2 : (qtdeCasasDecimais.intValue() == 3) ? Scale.ROUND_3 : (qtdeCasasDecimais.intValue() == 4) ? Scale.ROUND_4 : (qtdeCasasDecimais.intValue() == 5) ? Scale.ROUND_5 : Scale.ROUND_6).divide(
                            				new Decimal(30), (qtdeCasasDecimais.intValue() == 0) ? Scale.ROUND_0 : (qtdeCasasDecimais.intValue() == 1) ? Scale.ROUND_1 : (qtdeCasasDecimais.intValue() == 2) ? Scale.ROUND_2 : (qtdeCasasDecimais.intValue() == 3) ? Scale.ROUND_3 : (qtdeCasasDecimais.intValue() == 4) ? Scale.ROUND_4 : (qtdeCasasDecimais.intValue() == 5) ? Scale.ROUND_5 : Scale.ROUND_6).multiply(
                            				parcela.getAb311dias().intValue()).sum(
                            				new Decimal(1))));
                        			}
                        			precoUnit = somaEncargos;
                        		}
                        	} else {
                        		Ab311 parcela = this.ab311Dao.findUltimaParcela(condPagto.getAb31id());
                        		Decimal somaEncargos = new Decimal(0);
                        		if (parcela != null) {
                        			somaEncargos = new Decimal(Math.pow(
                        					(
                        							precoUnit.
                        							multiply(new Decimal(1).sum(txEncargoFin).divide(new Decimal(100), (qtdeCasasDecimais.intValue() == 0) ? Scale.ROUND_0 : (qtdeCasasDecimais.intValue() == 1) ? Scale.ROUND_1 : (qtdeCasasDecimais.intValue() == 2) ? Scale.ROUND_2 : (qtdeCasasDecimais.intValue() == 3) ? Scale.ROUND_3 : (qtdeCasasDecimais.intValue() == 4) ? Scale.ROUND_4 : (qtdeCasasDecimais.intValue() == 5) ? Scale.ROUND_5 : Scale.ROUND_6))).doubleValue(),
                        					parcela.getAb311dias().doubleValue()
                        			)).round(qtdeCasasDecimais.intValue());
                        		}
                        		precoUnit = somaEncargos;
                        	}
                        }
                    }
                }
            }

            if (tipoTaxa.equals(2)) {
                txComis0 = registros.getDecimal(0, "ab601txcom0");
                txComis1 = registros.getDecimal(0, "ab601txcom1");
                txComis2 = registros.getDecimal(0, "ab601txcom2");
                txComis3 = registros.getDecimal(0, "ab601txcom3");
                txComis4 = registros.getDecimal(0, "ab601txcom4");
            }
        }

        if ((tipoTaxa.equals(2)) && (txComis0.compareTo(0.0) == 0) && (txComis1.compareTo(0.0) == 0)
                && (txComis2.compareTo(0.0) == 0) && (txComis3.compareTo(0.0) == 0) && (txComis4.compareTo(0.0) == 0)) {

            Ab50 item = this.ab50Dao.get(idItem);

            txComis0 = item.getAb50txcom0();
            txComis1 = item.getAb50txcom1();
            txComis2 = item.getAb50txcom2();
            txComis3 = item.getAb50txcom3();
            txComis4 = item.getAb50txcom4();
        }

        resultado.addRow(precoUnit, txComis0, txComis1, txComis2, txComis3, txComis4,
                precoMax, precoMin, txMaxDesc);

        return resultado;
    }

}
