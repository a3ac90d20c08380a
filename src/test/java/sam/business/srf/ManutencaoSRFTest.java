/*
 * Tests maintenance operations of the SRF business objects on the test system that
 * SistemaTeste.instalar sets up once for the class. Each test builds rows through DadosSRF or the
 * DAOs, calls one BO from ProcessoMultitec.factory, then reads the rows back through
 * RootDAO.factory and compares them with assertEquals. The static tipo and cliente are shared by
 * several tests, so each test uses its own document numbers (401-402, 411-412, 441-443) within
 * that type. The block-date test restores the parameter it changes, because JUnit does not fix the
 * order in which the tests run.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;
import java.sql.Time;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa85;
import sam.vo.scf.Da02;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea40;
import sam.vo.srf.Ea601;

/** Manutenções dos documentos e parâmetros do faturamento. */
public class ManutencaoSRFTest {

	/**
	 * Document type created once in banco and reused by every test that calls DadosSRF.documento
	 * with it, so the numbers used with it must not repeat across tests.
	 */
	static Ab15 tipo;
	static Ab80 cliente;

	/**
	 * Runs once per class, so tipo and cliente are the same stored rows in every test below.
	 */
	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		tipo = DadosSRF.tipoDocumento();
		cliente = DadosSRF.entidade("CLIENTE MANUTENCAO");
	}

	@Test
	public void dataDeBloqueioDosDocumentos() throws Exception {
		// GregorianCalendar months are zero-based, so month 11 is December and the value read back
		// formats as 31/12/2019.
		ProcessoMultitec.factory.getSRF0250BO().alterarDataBloqueioDoc(new GregorianCalendar(2019, 11, 31).getTime());
		// Reading the parameter DATABLOQDOC of SRF through the Ab01 DAO shows that the BO stored
		// the date, not just kept it in memory.
		assertEquals("31/12/2019", new SimpleDateFormat("dd/MM/yyyy").format(RootDAO.factory.getAb01DAO().findOneDateByCcp("DATABLOQDOC", "SRF")));
		// de volta à data da instalação, para não bloquear os documentos dos outros testes
		ProcessoMultitec.factory.getSRF0250BO().alterarDataBloqueioDoc(new GregorianCalendar(2000, 0, 1).getTime());
	}

	@Test
	public void parametrosDeImpressaoDosDocumentos() throws Exception {
		// Same type, client and emission for both documents; only the numbers 401 and 402 tell
		// them apart.
		Ea01 a = DadosSRF.documento(tipo, 401, cliente, new GregorianCalendar(2024, 2, 1).getTime());
		Ea01 b = DadosSRF.documento(tipo, 402, cliente, new GregorianCalendar(2024, 2, 1).getTime());
		// The column names are one comma-separated string, and each addRow must give its values in
		// this order.
		MultiMap map = new MultiMap("ea01id, ea01emisdoc, ea01emisfat, ea01emisoe, ea01emisrot, ea01nfp, ea01dtentrega");
		// Row a gets flags 1 0 0 1 0 and a delivery date with month index 2, which reads back as
		// 15/03/2024.
		map.addRow(a.getEa01id(), 1, 0, 0, 1, 0, new GregorianCalendar(2024, 2, 15).getTime());
		// Row b inverts every flag and passes a null delivery date, which the assertion expects to
		// read back as null.
		map.addRow(b.getEa01id(), 0, 1, 1, 0, 1, null);
		ProcessoMultitec.factory.getSRF2501BO().alterarParametrosDeImpressao(map);
		// The documents are re-read by id so the assertions see stored values, not the objects a
		// and b built above.
		Ea01 a2 = RootDAO.factory.getEa01DAO().get(a.getEa01id()), b2 = RootDAO.factory.getEa01DAO().get(b.getEa01id());
		// All fields are joined into one string, so a failure shows every field at once.
		assertEquals("1 0 0 1 0 15/03/2024", a2.getEa01emisdoc() + " " + a2.getEa01emisfat() + " " + a2.getEa01emisoe() + " " + a2.getEa01emisrot() + " " + a2.getEa01nfp() + " "
				+ new SimpleDateFormat("dd/MM/yyyy").format(a2.getEa01dtentrega()));
		assertEquals("0 1 1 0 1 null", b2.getEa01emisdoc() + " " + b2.getEa01emisfat() + " " + b2.getEa01emisoe() + " " + b2.getEa01emisrot() + " " + b2.getEa01nfp() + " "
				+ b2.getEa01dtentrega());
	}

	@Test
	public void documentosFinanceirosDaImportacao() throws Exception {
		// Two installments, "1" and "2", of the same number 500 and series "1", worth 60.00 and
		// 40.00.
		Da02[] parcelas = new Da02[2];
		for (int p = 0; p < 2; p++) {
			Da02 da02 = new Da02();
			// The company comes from getEmpresaCentralizadora with the VO's own name; every new VO
			// in these tests is set up this way.
			da02.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(da02.getNomeEmpCentralizadora()));
			da02.setAb80ByDa02ent(cliente);
			da02.setAb15(tipo);
			da02.setDa02num(500);
			da02.setDa02parcela(String.valueOf(p + 1));
			da02.setDa02serie("1");
			da02.setDa02quita(0);
			da02.setDa02rp(0);
			da02.setDa02valor(new Decimal(p == 0 ? "60.00" : "40.00"));
			// Month index 3 + p puts the due dates one month apart, April then May.
			da02.setDa02dtvcton(new GregorianCalendar(2024, 3 + p, 10).getTime());
			parcelas[p] = da02;
		}
		ProcessoMultitec.factory.getSRF0201P8BO().gravarDocumentosFinanceiros(Arrays.asList(parcelas));
		// Each installment is found by a unique key built from the same client, type, number,
		// installment and series set above; compareTo returns 0 only when the stored value equals
		// 60.0 or 40.0.
		for (int p = 0; p < 2; p++)
			assertEquals(0, RootDAO.factory.getDa02DAO().findByUniqueKey(cliente.getAb80id(), tipo.getAb15id(), 500, String.valueOf(p + 1), "1", 0).getDa02valor()
					.compareTo(p == 0 ? 60.0 : 40.0));
	}

	@Test
	public void retornoDasFCIsMarcaAsFichasComoProcessadas() throws Exception {
		Ea601[] fichas = new Ea601[2];
		for (int i = 0; i < 2; i++) {
			fichas[i] = new Ea601();
			fichas[i].setEa601codigo("FCI" + i);
			fichas[i].setEa601numfci("B01F70AF-10BF-4B1F-848C-65FF57F616F" + i);
			// Every sheet is saved with status 1; after gravarRetorno the test expects status 2 on
			// each.
			fichas[i].setEa601status(1);
			RootDAO.factory.getEa601DAO().save(fichas[i]);
		}
		ProcessoMultitec.factory.getSRF0405BO().gravarRetorno(Arrays.asList(fichas));
		for (Ea601 f : fichas)
			assertEquals(Integer.valueOf(2), RootDAO.factory.getEa601DAO().get(f.getEa601id()).getEa601status());
	}

	@Test
	public void processosReferenciadosNosDocumentos() throws Exception {
		// The Ea40 is saved first so it has an id to put in the screen rows.
		Ea40 processo = new Ea40();
		processo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(processo.getNomeEmpCentralizadora()));
		processo.setEa40num("0001234-56.2024");
		RootDAO.factory.getEa40DAO().save(processo);
		// ea0121id is null on every row, and the test then finds the link by ea012id and ea40id,
		// so gravarProcessos must create it.
		MultiMap tela = new MultiMap("ea01id, ea012id, ea0121id, ea40id, obs2");
		Ea01[] notas = new Ea01[2];
		for (int i = 0; i < 2; i++) {
			notas[i] = DadosSRF.documento(tipo, 411 + i, cliente, new GregorianCalendar(2024, 2, 1).getTime());
			// The link to the Ea40 is keyed by the Ea012 id, so each note needs a transport row
			// from DadosSRF.transporte.
			Ea012 ea012 = DadosSRF.transporte(notas[i], 1);
			// obs2 differs per row, PROCESSO 1 and PROCESSO 2, so the test can see that each row
			// reached its own note.
			tela.addRow(notas[i].getEa01id(), ea012.getEa012id(), null, processo.getEa40id(), "PROCESSO " + (i + 1));
		}
		ProcessoMultitec.factory.getSRF0103BO().gravarProcessos(tela);
		for (int i = 0; i < 2; i++) {
			assertEquals("PROCESSO " + (i + 1), RootDAO.factory.getEa01DAO().get(notas[i].getEa01id()).getEa01obs2());
			Ea012 ea012 = RootDAO.factory.getEa012DAO().findByUniqueKey(notas[i].getEa01id());
			assertEquals(processo.getEa40id(), RootDAO.factory.getEa0121DAO().findByUniqueKey(ea012.getEa012id(), processo.getEa40id()).getEa40().getEa40id());
		}
	}

	@Test
	public void inutilizacaoDeUmaFaixaDeNumeros() throws Exception {
		// A new type of its own, so numbers 21 to 24 are unused in it before the call.
		Ab15 serie = DadosSRF.tipoDocumento();
		Ab18 pcd = new Ab18();
		pcd.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(pcd.getNomeEmpCentralizadora()));
		pcd.setAb18codigo(DadosSRF.cod());
		pcd.setAb18oper(1);
		pcd.setAb18tipooper(0);
		pcd.setAb18slf(0);
		RootDAO.factory.getAb18DAO().save(pcd);
		// Situation and reason rows are created in tables 12 and 15 with fresh codes; the reason's
		// description is what the assertion reads back.
		Ab19 situacao = DadosSRF.tabela(12, DadosSRF.cod(), "INUTILIZADO"), motivo = DadosSRF.tabela(15, DadosSRF.cod(), "SALTO DE NUMERACAO");
		// The range 21 to 23 is inclusive: the loop below expects three documents, and the check
		// on 24 expects none.
		ProcessoMultitec.factory.getSRF0213BO().inutilizarDocumentos(cliente, pcd, serie, situacao, motivo, "PULOU", new GregorianCalendar(2024, 2, 5).getTime(), 21, 23);
		for (int n = 21; n <= 23; n++) {
			Ea01 doc = RootDAO.factory.getEa01DAO().findDocumentoByTipoAndNumero(serie.getAb15id(), n);
			// Each document created by the call must have validnfe 4, the cancel date 05/03/2024,
			// the note PULOU and the reason's description.
			assertEquals("4 05/03/2024 PULOU SALTO DE NUMERACAO", doc.getEa01validnfe() + " " + new SimpleDateFormat("dd/MM/yyyy").format(doc.getEa01cancdata()) + " "
					+ doc.getEa01cancobs() + " " + doc.getAb19ByEa01cancmotivo().getAb19descr());
		}
		// No document at 24 shows that nothing past the upper bound is created.
		assertEquals(null, RootDAO.factory.getEa01DAO().findDocumentoByTipoAndNumero(serie.getAb15id(), 24));
	}

	@Test
	public void cancelamentoDeNFeAutorizada() throws Exception {
		// A separate type saved with model 55, so the cancellation runs on notes of that model.
		Ab15 nfe = DadosSRF.tipoDocumento();
		nfe.setAb15modelo("55");
		RootDAO.factory.getAb15DAO().saveOrUpdate(nfe);
		Ab19 situacao = DadosSRF.tabela(12, DadosSRF.cod(), "CANCELADO"), motivo = DadosSRF.tabela(15, DadosSRF.cod(), "ERRO DE DIGITACAO");
		Ea01[] notas = { DadosSRF.documento(nfe, 31, cliente, new GregorianCalendar(2024, 2, 1).getTime()),
				DadosSRF.documento(nfe, 32, cliente, new GregorianCalendar(2024, 2, 1).getTime()) };
		for (Ea01 n : notas) {
			// Both notes start with validnfe 3, but only notes[0] is cancelled, so notes[1] serves
			// as the control.
			n.setEa01validnfe(3);
			RootDAO.factory.getEa01DAO().saveOrUpdate(n);
		}
		ProcessoMultitec.factory.getSRF0201P2BO().cancelarDocumentoEmitido(notas[0], new GregorianCalendar(2024, 2, 2).getTime(), situacao, "CLIENTE DESISTIU", motivo, false);
		Ea01 cancelada = RootDAO.factory.getEa01DAO().get(notas[0].getEa01id()), outra = RootDAO.factory.getEa01DAO().get(notas[1].getEa01id());
		assertEquals("0 02/03/2024 CLIENTE DESISTIU ERRO DE DIGITACAO CANCELADO", cancelada.getEa01validnfe() + " " + new SimpleDateFormat("dd/MM/yyyy").format(cancelada
				.getEa01cancdata()) + " " + cancelada.getEa01cancobs() + " " + cancelada.getAb19ByEa01cancmotivo().getAb19descr() + " " + cancelada.getAb19ByEa01sitdoc().getAb19descr());
		// The second note keeps 3 and a null cancel date, so the cancellation changed only the
		// document it was given.
		assertEquals("3 null", outra.getEa01validnfe() + " " + outra.getEa01cancdata());
	}

	@Test
	public void roteiroDeEntregaDosPedidos() throws Exception {
		Aa85 caminhao = new Aa85();
		caminhao.setAa85codigo(DadosSRF.cod());
		caminhao.setAa85placa("XYZ9876");
		RootDAO.factory.getAa85DAO().save(caminhao);
		// Only the ids of the first two documents are passed; the third is the control that must
		// stay untouched.
		Set<Long> pedidos = new HashSet<Long>();
		Ea01[] docs = new Ea01[3];
		for (int i = 0; i < 3; i++) {
			docs[i] = DadosSRF.documento(tipo, 441 + i, cliente, new GregorianCalendar(2024, 2, 1).getTime());
			// Each document needs a transport row, because the vehicle and the driver are read
			// back from Ea012.
			DadosSRF.transporte(docs[i], 1);
			if (i < 2) pedidos.add(docs[i].getEa01id());
		}
		ProcessoMultitec.factory.getSRF0208BO().gravarRoteiroEntrega(pedidos, new GregorianCalendar(2024, 2, 4).getTime(), Time.valueOf("07:30:00"), caminhao.getAa85id(), "MARIA",
				"12345678909");
		for (int i = 0; i < 3; i++) {
			Ea01 d = RootDAO.factory.getEa01DAO().get(docs[i].getEa01id());
			Ea012 e = RootDAO.factory.getEa012DAO().findByUniqueKey(docs[i].getEa01id());
			// The null checks let an untouched document print as "null null null null" instead of
			// throwing.
			String r = (d.getEa01dtentrega() == null ? null : new SimpleDateFormat("dd/MM/yyyy").format(d.getEa01dtentrega())) + " " + d.getEa01hres() + " "
					+ (e.getAa85ByEa012veiculo1() == null ? null : e.getAa85ByEa012veiculo1().getAa85placa()) + " " + e.getEa012motorista();
			assertEquals(i < 2 ? "04/03/2024 07:30:00 XYZ9876 MARIA" : "null null null null", r);
		}
	}
}
