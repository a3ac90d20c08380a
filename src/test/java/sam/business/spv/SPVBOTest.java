/*
 * Tests two parts of SPVBO against the installed test database. The first is the file-exchange
 * round trip: an account written out by gerarArquivoTrocaArquivos is read back by
 * gravarTrocaArquivos. The second is posting financial entries into a cash control opened for an
 * account. The helpers conta and lancamento create an unblocked account with a unique code and a
 * 10.00 entry in March 2024.
 */
package sam.business.spv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da60;
import sam.vo.spv.Cc90;

public class SPVBOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	/**
	 * A date in March 2024 on the given day; month 2 is March because months count from zero.
	 */
	static Date dia(int d) {
		return new GregorianCalendar(2024, 2, d).getTime();
	}

	static Da10 conta() throws Exception {
		Da10 cc = new Da10();
		cc.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// The remainder keeps the code to C plus at most seven digits. Codes stay distinct between
		// calls as long as the unico values differ modulo ten million.
		cc.setDa10codigo("C" + SistemaTeste.unico() % 10000000);
		cc.setDa10bloq(0);
		cc.setDa10disp(1);
		RootDAO.factory.getDa10DAO().saveOrUpdate(cc);
		return cc;
	}

	static Da11 lancamento(Da10 cc, int d) throws Exception {
		Da11 l = new Da11();
		l.setAa65(cc.getAa65());
		l.setDa10(cc);
		l.setDa11data(dia(d));
		// Every entry is 10.00 with the same debit/credit value 0, so entries differ only by
		// account and date.
		l.setDa11dc(0);
		l.setDa11valor(new Decimal(10));
		l.setDa11hist("venda");
		RootDAO.factory.getDa11DAO().salvarEspecificoBOLcto(l); // o DAO só grava lançamento pelo caminho dos BOs
		return l;
	}

	/** o arquivo da troca de arquivos gerado pelo próprio programa é gravado de volta */
	@Test
	public void trocaDeArquivos() throws Exception {
		File pasta = Files.createTempDirectory("spv").toFile();
		// Turns on file exchange for SPV and points its output at a fresh folder, so the single
		// file listed below is the one this call wrote.
		ProcessoMultitec.factory.getAb01BO().atualizarParametro("UTILIZATROCAARQUIVOS", "SPV", "1");
		ProcessoMultitec.factory.getAb01BO().atualizarParametro("PATHSAIDATROCAARQUIVOS", "SPV", pasta.getPath());
		Cc90 cc90 = new Cc90();
		cc90.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// Configures table Da10 with the send flag for the active company before the account is
		// exported.
		cc90.setCc90tabela("Da10");
		cc90.setCc90enviar(1);
		RootDAO.factory.getCc90DAO().saveOrUpdate(cc90);
		// The account is never saved here. Finding it by code after gravarTrocaArquivos shows the
		// import from the file created it.
		Da10 cc = new Da10();
		cc.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		cc.setDa10codigo("T" + SistemaTeste.unico() % 10000000);
		cc.setDa10bloq(0);
		cc.setDa10disp(1);
		SPVBO bo = ProcessoMultitec.factory.getSPVBO();
		bo.gerarArquivoTrocaArquivos(cc);
		File[] arquivos = pasta.listFiles();
		// Exactly one file is expected, since the folder was new and empty.
		assertEquals(1, arquivos.length);
		bo.gravarTrocaArquivos(arquivos[0], cc.getAa65().getAa65codigo());
		assertNotNull(RootDAO.factory.getDa10DAO().findByUniqueKey(cc.getDa10codigo()));
	}

	/** lançamento financeiro entra no caixa aberto da conta corrente na sua data, uma vez só */
	@Test
	public void lancamentoNoCaixaAberto() throws Exception {
		Da10 cc = conta(), outra = conta();
		Da60 caixa = new Da60();
		caixa.setAa65(cc.getAa65());
		caixa.setDa10(cc);
		caixa.setDa60dta(dia(10));
		RootDAO.factory.getDa60DAO().saveOrUpdate(caixa);

		SPVBO bo = ProcessoMultitec.factory.getSPVBO();
		Da11 l = lancamento(cc, 12);
		// Posted twice on purpose: the second call must not add a second link, as the count of 1
		// below confirms.
		bo.efetuarLctoControleCaixa(l);
		bo.efetuarLctoControleCaixa(l);
		assertNotNull(RootDAO.factory.getDa601DAO().findIdLctoCaixaByIdLctoFinanceiro(l.getDa11id()));
		assertEquals(1, RootDAO.factory.getDa601DAO().findLancamentosFinanceirosByIdControleCaixa(caixa.getDa60id()).size());
		// antes da abertura do caixa, ou de outra conta: fica fora
		Da11 antes = lancamento(cc, 9), deOutra = lancamento(outra, 12);
		bo.efetuarLctoControleCaixa(antes);
		bo.efetuarLctoControleCaixa(deOutra);
		// Day 9 is before the cash control opened on day 10, and the other account has no cash
		// control at all. Neither entry gets a link, so the count stays at 1.
		assertNull(RootDAO.factory.getDa601DAO().findIdLctoCaixaByIdLctoFinanceiro(antes.getDa11id()));
		assertNull(RootDAO.factory.getDa601DAO().findIdLctoCaixaByIdLctoFinanceiro(deOutra.getDa11id()));
		assertEquals(1, RootDAO.factory.getDa601DAO().findLancamentosFinanceirosByIdControleCaixa(caixa.getDa60id()).size());
	}
}
