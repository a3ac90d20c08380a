/*
 * Builds the eSocial S1030 XML for one Ab98 record and checks the generated text against the
 * shared ValidacaoESocial rules. gerar stores the event and environment in fields and loads the
 * Ab98 record and the sending company. criarESocial then builds the tree from the top down: the
 * evtTabCargo Id, ideEvento, ideEmpregador and infoCargo. The event's Aa16tipo decides whether
 * infoCargo holds an inclusao, alteracao or exclusao block. The builders read the stored fields
 * instead of taking parameters, so they work only after gerar has filled them.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab98;

public class GeradorS1030 extends GeradorESocial
{
   /**
    * These fields hold per-call state. gerar overwrites them, and the builders and validar read
    * them, so an instance produces one event at a time.
    */
   private Aa65 empresa;
   private Integer tpAmb;
   private Aa16 evento;
   private Ab98 cargo;

   @Override
   public String gerar(Aa16 evento, Integer tpAmb)
   {
      this.evento = evento;
      this.tpAmb = tpAmb;

      // When no Ab98 record exists, nothing is built and null is returned. evento and tpAmb have
      // already been stored by this point.
      cargo = obterRegistro(Ab98.class, evento);
      if (cargo == null)
         return null;

      empresa = obterEmpresa(evento.getAa16empenvio());

      return criarESocial().toString("UTF-8");
   }

   @Override
   public void validar(String conteudo)
   {
      XMLDoc doc = XMLConverter.string2Element(conteudo);

      ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
      ValidacaoESocial.REGRA_TABGERAL_ALTERACAO_PERIODO_CONFLITANTE(doc);
      ValidacaoESocial.REGRA_TABGERAL_EXISTE_REGISTRO_ALTERADO(doc);
      ValidacaoESocial.REGRA_TABGERAL_EXISTE_REGISTRO_EXCLUIDO(doc);
      ValidacaoESocial.REGRA_TABGERAL_INCLUSAO_PERIODO_CONFLITANTE(doc);

      // This reads the evento field, so validar relies on gerar having run on this instance. The
      // exclusion-permission rule applies only to EXCLUSAO events, while the future-date and Id
      // rules run for every type.
      if (evento.getAa16tipo() == EXCLUSAO)
         ValidacaoESocial.REGRA_TAB_PERMITE_EXCLUSAO(doc);
      ValidacaoESocial.REGRA_VALIDA_DT_FUTURA(doc);
      ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
   }

   @Override
   public String getNomeDoLayout() {
      return "S1030";
   }

   @Override
   protected String getCamposParaSerializarDelete() {
      // The columns match the codigo and esdti values that criarIdeCargo writes into ideCargo.
      return "ab98codigo, ab98esdti";
   }

   @Override
   protected List<String> getTagComparacaoXML() {
      return Arrays.asList("dadosCargo");
   }

   @Override
   public String getTagAssinatura() {
      return "evtTabCargo";
   }

   protected ElementXML criarESocial()
   {
      ElementXML xml = new ElementXML("eSocial");
      xml.setNamespace("http://www.esocial.gov.br/schema/evt/evtTabCargo/v02_04_02");

      criarEvtTabCargo(xml);

      return xml;
   }

   protected void criarEvtTabCargo(ElementXML xml)
   {
      ElementXML evtTabCargo = xml.addFilho("evtTabCargo");
      evtTabCargo.setAttribute("Id", comporIdDoEvento(empresa.getAa65ti(), empresa.getAa65ni()));

      criarIdeEvento(evtTabCargo);
      criarIdeEmpregador(evtTabCargo);
      criarInfoCargo(evtTabCargo);
   }

   protected void criarIdeEvento(ElementXML xml)
   {
      ElementXML ideEvento = xml.addFilho("ideEvento");
      ideEvento.addFilho("tpAmb", tpAmb, true);
      ideEvento.addFilho("procEmi", "1", true);
      ideEvento.addFilho("verProc", "SAM 3.01", true);
   }

   protected void criarIdeEmpregador(ElementXML xml)
   {
      ElementXML ideEmpregador = xml.addFilho("ideEmpregador");
      // Aa65ti is shifted by one for tpInsc, so a stored 0 is sent as 1 and a stored 1 as 2.
      ideEmpregador.addFilho("tpInsc", empresa.getAa65ti() + 1, true);

      String numero = StringUtils.filtrarNumeros(empresa.getAa65ni());
      String nrInsc;

      // For type 0 the number is sized to 14 characters and only the first 8 are kept: the digits
      // 12345678000190 give nrInsc 12345678. Any other type is sized to 11 characters and sent
      // whole.
      if (empresa.getAa65ti() == 0)
      {
         nrInsc = StringUtils.ajustarCampo(numero, 14, '0', true);
         nrInsc = nrInsc.substring(0, 8);
      }
      else
         nrInsc = StringUtils.ajustarCampo(numero, 11, '0', true);

      ideEmpregador.addFilho("nrInsc", nrInsc, true);
   }

   protected void criarInfoCargo(ElementXML xml)
   {
      ElementXML infoCargo = xml.addFilho("infoCargo");

      // Any tipo that is neither INCLUSAO nor ALTERACAO falls through to the exclusao block.
      if (evento.getAa16tipo() == INCLUSAO)
         criarInclusao(infoCargo);
      else if (evento.getAa16tipo() == ALTERACAO)
         criarAlteracao(infoCargo);
      else
         criarExclusao(infoCargo);
   }

   protected void criarInclusao(ElementXML xml)
   {
      ElementXML inclusao = xml.addFilho("inclusao");

      criarIdeCargo(inclusao);
      criarDadosCargo(inclusao);
   }

   protected void criarIdeCargo(ElementXML xml)
   {
      ElementXML ideCargo = xml.addFilho("ideCargo");
      ideCargo.addFilho("codCargo", cargo.getAb98codigo(), true);

      // An inclusion starts its validity in the current month. Alteration and exclusion send the
      // month of the stored Ab98esdti date instead, in yyyy-MM form.
      Date data = (evento.getAa16tipo() == INCLUSAO ? new Date() : cargo.getAb98esdti());
      ideCargo.addFilho("iniValid", normalizeDate(data, "yyyy-MM"), true);
   }

   protected void criarDadosCargo(ElementXML xml)
   {
      ElementXML dadosCargo = xml.addFilho("dadosCargo");
      dadosCargo.addFilho("nmCargo", cargo.getAb98nome(), true);
      // codCBO is passed as null when no Ab19 is linked to the record.
      dadosCargo.addFilho("codCBO", cargo.getAb19() != null ? cargo.getAb19().getAb19codigo() : null, true);
   }

   protected void criarAlteracao(ElementXML xml)
   {
      ElementXML alteracao = xml.addFilho("alteracao");

      criarIdeCargo(alteracao);
      criarDadosCargo(alteracao);
      // novaValidade comes after the ide and dados blocks and always carries the current month,
      // while ideCargo keeps the stored start.
      criarNovaValidade(alteracao);
   }

   protected void criarNovaValidade(ElementXML xml)
   {
      ElementXML novaValidade = xml.addFilho("novaValidade");

      String data = normalizeDate(new Date(), "yyyy-MM");
      novaValidade.addFilho("iniValid", data, true);
   }

   protected void criarExclusao(ElementXML xml)
   {
      ElementXML exclusao = xml.addFilho("exclusao");

      // An exclusion sends only the identifying block, without dadosCargo.
      criarIdeCargo(exclusao);
   }
}
