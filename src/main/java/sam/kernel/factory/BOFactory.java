/*
 * Creates the program's business objects on request: every getter except the two getSAT overloads
 * calls the no-argument constructor of one business-object class and returns the new object at
 * once. The class keeps no fields, so nothing is cached or shared between calls, and two calls to
 * the same getter always yield two distinct objects. Callers obtain a BOFactory, call the getter
 * named after the class they need (most are get plus the class name), and then work with that
 * object directly; the factory plays no further part. The getSAT overloads differ: they pass their
 * arguments, in order and unchanged, to the static SAT.getInstance and return whatever it gives
 * back.
 */
package sam.kernel.factory;

import sam.business.cas.Aa29BO;
import sam.business.cas.Aa301BO;
import sam.business.cas.Aa38BO;
import sam.business.cas.Aa65BO;
import sam.business.cas.CAS0150BO;
import sam.business.cas.CAS0201BO;
import sam.business.cas.CAS0201P1BO;
import sam.business.cas.CAS0201P2BO;
import sam.business.cas.CAS0206BO;
import sam.business.cas.CAS0207BO;
import sam.business.cas.CAS0210BO;
import sam.business.cas.CAS0302BO;
import sam.business.cas.CAS0303P1BO;
import sam.business.cas.CAS0404BO;
import sam.business.cas.CAS2000BO;
import sam.business.cas.CAS2001BO;
import sam.business.cas.CAS2001P1BO;
import sam.business.cas.CAS2001P2BO;
import sam.business.cas.CAS2001P3BO;
import sam.business.cas.CAS2001P4BO;
import sam.business.cas.CAS2001P5BO;
import sam.business.cas.CAS2001P6BO;
import sam.business.cas.DiagnosticoBO;
import sam.business.cgs.Ab01BO;
import sam.business.cgs.Ab04BO;
import sam.business.cgs.Ab061BO;
import sam.business.cgs.Ab25BO;
import sam.business.cgs.Ab39BO;
import sam.business.cgs.Ab45BO;
import sam.business.cgs.Ab50BO;
import sam.business.cgs.Ab510BO;
import sam.business.cgs.Ab59BO;
import sam.business.cgs.Ab601BO;
import sam.business.cgs.Ab76BO;
import sam.business.cgs.Ab80BO;
import sam.business.cgs.Ab83BO;
import sam.business.cgs.Ab90BO;
import sam.business.cgs.Ab91BO;
import sam.business.cgs.CGS0101L1BO;
import sam.business.cgs.CGS0302L1BO;
import sam.business.cgs.CGS0302P1BO;
import sam.business.cgs.CGS0302P2BO;
import sam.business.cgs.CGS0306L1BO;
import sam.business.cgs.CGS0307L1BO;
import sam.business.cgs.CGS0501L1BO;
import sam.business.cgs.CGS0501P1BO;
import sam.business.cgs.CGS0505P1P1BO;
import sam.business.cgs.CGS0508L1BO;
import sam.business.cgs.CGS0508P1BO;
import sam.business.cgs.CGS0601BO;
import sam.business.cgs.CGS0602P1BO;
import sam.business.cgs.CGS0602P2BO;
import sam.business.cgs.CGS0602P3BO;
import sam.business.cgs.CGS0602P4BO;
import sam.business.cgs.CGS0603BO;
import sam.business.cgs.CGS0604L1BO;
import sam.business.cgs.CGS0606BO;
import sam.business.cgs.CGS0607BO;
import sam.business.cgs.CGS0614BO;
import sam.business.cgs.CGS0701L1BO;
import sam.business.cgs.CGS0701P1BO;
import sam.business.cgs.CGS0701P2BO;
import sam.business.cgs.CGS0701P3BO;
import sam.business.cgs.CGS0701P4BO;
import sam.business.cgs.CGS1001L1BO;
import sam.business.cgs.CGS1002L1BO;
import sam.business.cgs.CGS1003L1BO;
import sam.business.cgs.CGS1004L1BO;
import sam.business.cgs.CGS1004P1BO;
import sam.business.cgs.CGS1004P2BO;
import sam.business.cgs.CGS1010BO;
import sam.business.cgs.CGS1010P1BO;
import sam.business.cgs.CGS1010P2BO;
import sam.business.cgs.CGS1010P3BO;
import sam.business.cgs.CGS1010P4BO;
import sam.business.cgs.CGS1011BO;
import sam.business.cgs.CGS1012BO;
import sam.business.cgs.CGS1013BO;
import sam.business.cgs.CGS1014BO;
import sam.business.cgs.CGS1015BO;
import sam.business.cgs.CGS1016BO;
import sam.business.cgs.CGS1017BO;
import sam.business.cgs.CGS4002BO;
import sam.business.cgs.CGS5004L1BO;
import sam.business.cgs.CGS5004P1BO;
import sam.business.cgs.CGS5004P2BO;
import sam.business.cgs.CGS5011L1BO;
import sam.business.cgs.CGS5012BO;
import sam.business.cgs.CGS5021P1BO;
import sam.business.cgs.CGS5021P2BO;
import sam.business.cgs.CGS5021P3BO;
import sam.business.cgs.CGS9001BO;
import sam.business.ecf.SAT;
import sam.business.kernel.AtualizacaoSistemaBO;
import sam.business.kernel.CamposCustomizadosBO;
import sam.business.kernel.ConsistenciaBO;
import sam.business.kernel.ConsultaCepBO;
import sam.business.kernel.FormulaBO;
import sam.business.kernel.IdmBO;
import sam.business.kernel.InicializaBancoDadosBO;
import sam.business.kernel.ValidacoesIniciais;
import sam.business.kernel.VariaveisDoSistemaBO;
import sam.business.sac.Ca10BO;
import sam.business.sac.Ca601BO;
import sam.business.sac.SAC0101L1BO;
import sam.business.sac.SAC1001BO;
import sam.business.sac.SAC1001L1BO;
import sam.business.sac.SAC1020BO;
import sam.business.sac.SAC1021BO;
import sam.business.sac.SAC5030BO;
import sam.business.sac.SAC5031BO;
import sam.business.sac.SACBO;
import sam.business.samdic.SamDic03L1BO;
import sam.business.samdic.SamDic05P1BO;
import sam.business.samdic.SamDicBO;
import sam.business.sap.SAP0103BO;
import sam.business.sap.SAP0201BO;
import sam.business.sap.SAP0301BO;
import sam.business.sap.SAP0302BO;
import sam.business.sap.SAP0401BO;
import sam.business.sap.SAP0601BO;
import sam.business.sap.SAP0701BO;
import sam.business.sap.SAP1007BO;
import sam.business.sap.SAP1008BO;
import sam.business.sap.SAP1009BO;
import sam.business.sap.SAP1010BO;
import sam.business.sap.SAPBO;
import sam.business.sap.SAPListagemBO;
import sam.business.sca.SCA0111BO;
import sam.business.sca.SCA0121BO;
import sam.business.sca.SCA0501BO;
import sam.business.sca.SCA0502BO;
import sam.business.sca.SCA0503BO;
import sam.business.sca.SCA0504BO;
import sam.business.sca.SCA0505BO;
import sam.business.sca.SCA0506BO;
import sam.business.sca.SCA0507BO;
import sam.business.sca.SCA0508BO;
import sam.business.sca.SCA0509BO;
import sam.business.sca.SCA0510BO;
import sam.business.sca.SCA1001BO;
import sam.business.sca.SCA2001BO;
import sam.business.sca.SCA2002BO;
import sam.business.sca.SCA2003BO;
import sam.business.sca.SCA2004BO;
import sam.business.sca.SCA2005BO;
import sam.business.sca.SCA2006BO;
import sam.business.sca.SCA2007BO;
import sam.business.sca.SCA2008BO;
import sam.business.sca.SCA2009BO;
import sam.business.sca.SCA2010BO;
import sam.business.sca.SCA2011BO;
import sam.business.sca.SCA2101BO;
import sam.business.sca.SCA2102BO;
import sam.business.sca.SCA2103BO;
import sam.business.sca.SCA3002BO;
import sam.business.sca.SCA3003BO;
import sam.business.sca.SCA3004BO;
import sam.business.sca.SCA3010BO;
import sam.business.sca.SCA3011BO;
import sam.business.sca.SCA9010BO;
import sam.business.sca.SCA9011BO;
import sam.business.sca.SCA9014BO;
import sam.business.sca.SCA9050BO;
import sam.business.sca.SCABO;
import sam.business.scc.Dc03BO;
import sam.business.scc.Dc04BO;
import sam.business.scc.SCC0202BO;
import sam.business.scc.SCC0302BO;
import sam.business.scc.SCC0303BO;
import sam.business.scc.SCC0501BO;
import sam.business.scc.SCC0601BO;
import sam.business.scc.SCC0602BO;
import sam.business.scc.SCC0603BO;
import sam.business.scc.SCC0701BO;
import sam.business.scc.SCC0702BO;
import sam.business.scc.SCC0801BO;
import sam.business.scc.SCC0901BO;
import sam.business.scc.SCC5001BO;
import sam.business.scc.SCC5002BO;
import sam.business.scc.SCC5003BO;
import sam.business.sce.Bc02BO;
import sam.business.sce.Bc03BO;
import sam.business.sce.Bc05BO;
import sam.business.sce.Bc06BO;
import sam.business.sce.SCE0102P1BO;
import sam.business.sce.SCE0201BO;
import sam.business.sce.SCE0202BO;
import sam.business.sce.SCE0210BO;
import sam.business.sce.SCE0211BO;
import sam.business.sce.SCE0212BO;
import sam.business.sce.SCE0213BO;
import sam.business.sce.SCE0215BO;
import sam.business.sce.SCE0216BO;
import sam.business.sce.SCE0301BO;
import sam.business.sce.SCE0301C1BO;
import sam.business.sce.SCE0301P1BO;
import sam.business.sce.SCE0401BO;
import sam.business.sce.SCE0502BO;
import sam.business.sce.SCE0503BO;
import sam.business.sce.SCE0504BO;
import sam.business.sce.SCE0601BO;
import sam.business.sce.SCE0602BO;
import sam.business.sce.SCE0603BO;
import sam.business.sce.SCE0604BO;
import sam.business.sce.SCE0605BO;
import sam.business.sce.SCE0607BO;
import sam.business.sce.SCE0608BO;
import sam.business.sce.SCE0609BO;
import sam.business.sce.SCE0610BO;
import sam.business.sce.SCE0611BO;
import sam.business.sce.SCE0612BO;
import sam.business.sce.SCE0613BO;
import sam.business.sce.SCE0615BO;
import sam.business.sce.SCE0620BO;
import sam.business.sce.SCE0621BO;
import sam.business.sce.SCE1001BO;
import sam.business.sce.SCE1002BO;
import sam.business.sce.SCE1003BO;
import sam.business.sce.SCE1004BO;
import sam.business.sce.SCE1005BO;
import sam.business.sce.SCE1006BO;
import sam.business.sce.SCE1007BO;
import sam.business.sce.SCE1008BO;
import sam.business.sce.SCE1009BO;
import sam.business.sce.SCE1010BO;
import sam.business.sce.SCE1011BO;
import sam.business.sce.SCE1012BO;
import sam.business.sce.SCE1013BO;
import sam.business.sce.SCE1014BO;
import sam.business.sce.SCE1015BO;
import sam.business.sce.SCE1016BO;
import sam.business.sce.SCE1017BO;
import sam.business.sce.SCE1018BO;
import sam.business.sce.SCE1019BO;
import sam.business.sce.SCE2001P1BO;
import sam.business.sce.SCE2002BO;
import sam.business.sce.SCE2003BO;
import sam.business.sce.SCE2005BO;
import sam.business.sce.SCE2010BO;
import sam.business.sce.SCE2011BO;
import sam.business.sce.SCEBO;
import sam.business.scf.Da02BO;
import sam.business.scf.Da101BO;
import sam.business.scf.Da112BO;
import sam.business.scf.Da11BO;
import sam.business.scf.Da12BO;
import sam.business.scf.Da202BO;
import sam.business.scf.Da20BO;
import sam.business.scf.Da30BO;
import sam.business.scf.Da40BO;
import sam.business.scf.SCF0102P1BO;
import sam.business.scf.SCF0105L1BO;
import sam.business.scf.SCF0108BO;
import sam.business.scf.SCF0109BO;
import sam.business.scf.SCF0201BO;
import sam.business.scf.SCF0201L1BO;
import sam.business.scf.SCF0201L2BO;
import sam.business.scf.SCF0201L3BO;
import sam.business.scf.SCF0201L4BO;
import sam.business.scf.SCF0201P1BO;
import sam.business.scf.SCF0201P2BO;
import sam.business.scf.SCF0201P3BO;
import sam.business.scf.SCF0301BO;
import sam.business.scf.SCF0401BO;
import sam.business.scf.SCF0501BO;
import sam.business.scf.SCF0502BO;
import sam.business.scf.SCF0503BO;
import sam.business.scf.SCF0504BO;
import sam.business.scf.SCF0505BO;
import sam.business.scf.SCF0506BO;
import sam.business.scf.SCF0507BO;
import sam.business.scf.SCF0508BO;
import sam.business.scf.SCF0509BO;
import sam.business.scf.SCF0510BO;
import sam.business.scf.SCF0602BO;
import sam.business.scf.SCF0603BO;
import sam.business.scf.SCF0701BO;
import sam.business.scf.SCF0901BO;
import sam.business.scf.SCF1001BO;
import sam.business.scf.SCF1002BO;
import sam.business.scf.SCF2001BO;
import sam.business.scf.SCF2002BO;
import sam.business.scf.SCF2003BO;
import sam.business.scf.SCF2004BO;
import sam.business.scf.SCF2005BO;
import sam.business.scf.SCF2006BO;
import sam.business.scf.SCF2007BO;
import sam.business.scf.SCF2008BO;
import sam.business.scf.SCF2101BO;
import sam.business.scf.SCF2102BO;
import sam.business.scf.SCF2103BO;
import sam.business.scf.SCF2104BO;
import sam.business.scf.SCF2106BO;
import sam.business.scf.SCF2107BO;
import sam.business.scf.SCF2108BO;
import sam.business.scf.SCF2201BO;
import sam.business.scf.SCF2202BO;
import sam.business.scf.SCF2203BO;
import sam.business.scf.SCF2204BO;
import sam.business.scf.SCF2301BO;
import sam.business.scf.SCF2302BO;
import sam.business.scf.SCF2303BO;
import sam.business.scf.SCF2304BO;
import sam.business.scf.SCF2401BO;
import sam.business.scf.SCF2402BO;
import sam.business.scf.SCF2403BO;
import sam.business.scf.SCF2404BO;
import sam.business.scf.SCF2501BO;
import sam.business.scf.SCF2502BO;
import sam.business.scf.SCF2503BO;
import sam.business.scf.SCF2504BO;
import sam.business.scf.SCF2601BO;
import sam.business.scf.SCF2602BO;
import sam.business.scf.SCF3001BO;
import sam.business.scf.SCF3001P1BO;
import sam.business.scf.SCF3002BO;
import sam.business.scf.SCF3003BO;
import sam.business.scf.SCF3010BO;
import sam.business.scf.SCF3101BO;
import sam.business.scf.SCF3201BO;
import sam.business.scf.SCF3201P1BO;
import sam.business.scf.SCF3202BO;
import sam.business.scf.SCF3203BO;
import sam.business.scf.SCF3301BO;
import sam.business.scf.SCF4001BO;
import sam.business.scf.SCF4002BO;
import sam.business.scf.SCF5001L1BO;
import sam.business.scf.SCF5010BO;
import sam.business.scf.SCF5011BO;
import sam.business.scf.SCF5012BO;
import sam.business.scf.SCF5013BO;
import sam.business.scf.SCF5014BO;
import sam.business.scf.SCF5015BO;
import sam.business.scf.SCF5050BO;
import sam.business.scf.SCF5051BO;
import sam.business.scf.SCF5052BO;
import sam.business.scf.SCF5053BO;
import sam.business.scf.SCF5054BO;
import sam.business.scf.SCF5055BO;
import sam.business.scf.SCF5056BO;
import sam.business.scf.SCF6001L1BO;
import sam.business.scf.SCF6002BO;
import sam.business.scf.SCF6003BO;
import sam.business.scf.SCF6010BO;
import sam.business.scf.SCF6011BO;
import sam.business.scf.SCF6012BO;
import sam.business.scf.SCFBO;
import sam.business.scn.Be05BO;
import sam.business.scn.SCN0101P1BO;
import sam.business.scn.SCN0101P2BO;
import sam.business.scn.SCN0101P3BO;
import sam.business.scn.SCN0101P4BO;
import sam.business.scn.SCN0202BO;
import sam.business.scn.SCN0501BO;
import sam.business.scn.SCN0501P1BO;
import sam.business.scn.SCN0504BO;
import sam.business.scn.SCN0505BO;
import sam.business.scn.SCN0507BO;
import sam.business.scn.SCN0508BO;
import sam.business.scn.SCN0801BO;
import sam.business.scn.SCN1001BO;
import sam.business.scn.SCN1002BO;
import sam.business.scn.SCN1003BO;
import sam.business.scn.SCN1004BO;
import sam.business.sco.Dd01BO;
import sam.business.sco.SCO0101L1BO;
import sam.business.sco.SCO0101P1BO;
import sam.business.sco.SCO0102BO;
import sam.business.sco.SCO0201BO;
import sam.business.sco.SCO0401BO;
import sam.business.sco.SCO1001BO;
import sam.business.sco.SCO1002BO;
import sam.business.sco.SCO1003BO;
import sam.business.sco.SCO1004BO;
import sam.business.sco.SCO1005BO;
import sam.business.sco.SCOBO;
import sam.business.scq.SCQ1006BO;
import sam.business.scq.SCQ3002BO;
import sam.business.scq.SCQ3003BO;
import sam.business.scq.SCQBO;
import sam.business.scv.Cb05BO;
import sam.business.scv.ConsistenciaAuxiliarBO;
import sam.business.scv.Ea01BO;
import sam.business.scv.SCV0101L1BO;
import sam.business.scv.SCV0101P1BO;
import sam.business.scv.SCV0110BO;
import sam.business.scv.SCV0111BO;
import sam.business.scv.SCV0115BO;
import sam.business.scv.SCV0116BO;
import sam.business.scv.SCV0201BO;
import sam.business.scv.SCV0201L1BO;
import sam.business.scv.SCV0201P1BO;
import sam.business.scv.SCV0201P2BO;
import sam.business.scv.SCV0202BO;
import sam.business.scv.SCV0203BO;
import sam.business.scv.SCV0209BO;
import sam.business.scv.SCV0210BO;
import sam.business.scv.SCV1001BO;
import sam.business.scv.SCV1001L1BO;
import sam.business.scv.SCV1001P1BO;
import sam.business.scv.SCV1001P2BO;
import sam.business.scv.SCV1002BO;
import sam.business.scv.SCV1010BO;
import sam.business.scv.SCV2001BO;
import sam.business.scv.SCV2001L1BO;
import sam.business.scv.SCV2001P1BO;
import sam.business.scv.SCV2001P2BO;
import sam.business.scv.SCV2002BO;
import sam.business.scv.SCV2003BO;
import sam.business.scv.SCV2004BO;
import sam.business.scv.SCV2005BO;
import sam.business.scv.SCV2010BO;
import sam.business.scv.SCV2011BO;
import sam.business.scv.SCV3001P1BO;
import sam.business.scv.SCV3002BO;
import sam.business.scv.SCV3003BO;
import sam.business.scv.SCV3004BO;
import sam.business.scv.SCV3005BO;
import sam.business.scv.SCV3013BO;
import sam.business.scv.SCV3014BO;
import sam.business.scv.SCV3015BO;
import sam.business.scv.SCV3016BO;
import sam.business.scv.SCV3017BO;
import sam.business.scv.SCV3030BO;
import sam.business.scv.SCV3030L1BO;
import sam.business.scv.SCV3030P1BO;
import sam.business.scv.SCV3030P2BO;
import sam.business.scv.SCV3030P3BO;
import sam.business.scv.SCV3030P4BO;
import sam.business.scv.SCV3040BO;
import sam.business.scv.SCV5001BO;
import sam.business.scv.SCV5002BO;
import sam.business.scv.SCV5003BO;
import sam.business.scv.SCV5004BO;
import sam.business.scv.SCV5005BO;
import sam.business.scv.SCV5006BO;
import sam.business.scv.SCV5007BO;
import sam.business.sfp.Fb03BO;
import sam.business.sfp.Fb31BO;
import sam.business.sfp.Fb42BO;
import sam.business.sfp.SFP0102L1BO;
import sam.business.sfp.SFP0103P1BO;
import sam.business.sfp.SFP0103P2BO;
import sam.business.sfp.SFP0105L1BO;
import sam.business.sfp.SFP0105P1BO;
import sam.business.sfp.SFP0105P2BO;
import sam.business.sfp.SFP0201BO;
import sam.business.sfp.SFP0202BO;
import sam.business.sfp.SFP0203L1BO;
import sam.business.sfp.SFP1001BO;
import sam.business.sfp.SFP1002BO;
import sam.business.sfp.SFP1003BO;
import sam.business.sfp.SFP1004BO;
import sam.business.sfp.SFP1010BO;
import sam.business.sfp.SFP1011BO;
import sam.business.sfp.SFP1012BO;
import sam.business.sfp.SFP1013BO;
import sam.business.sfp.SFP2001BO;
import sam.business.sfp.SFP2002BO;
import sam.business.sfp.SFP2010BO;
import sam.business.sfp.SFP2011BO;
import sam.business.sfp.SFP3001BO;
import sam.business.sfp.SFP3002BO;
import sam.business.sfp.SFP4001BO;
import sam.business.sfp.SFP4002BO;
import sam.business.sfp.SFP4003BO;
import sam.business.sfp.SFP4004BO;
import sam.business.sfp.SFP4501L1BO;
import sam.business.sfp.SFP4511BO;
import sam.business.sfp.SFP4512BO;
import sam.business.sfp.SFP4513BO;
import sam.business.sfp.SFP5001BO;
import sam.business.sfp.SFP5002BO;
import sam.business.sfp.SFP5003BO;
import sam.business.sfp.SFP5004BO;
import sam.business.sfp.SFP5005BO;
import sam.business.sfp.SFP5006BO;
import sam.business.sfp.SFP5020BO;
import sam.business.sfp.SFP5021BO;
import sam.business.sfp.SFP5022BO;
import sam.business.sfp.SFP5023BO;
import sam.business.sfp.SFP5031BO;
import sam.business.sfp.SFP5032BO;
import sam.business.sfp.SFP5033BO;
import sam.business.sfp.SFP5034BO;
import sam.business.sfp.SFP5036BO;
import sam.business.sfp.SFP5037BO;
import sam.business.sfp.SFP5038BO;
import sam.business.sfp.SFP5039BO;
import sam.business.sfp.SFP5040BO;
import sam.business.sfp.SFP5041BO;
import sam.business.sfp.SFP5060BO;
import sam.business.sfp.SFP5061BO;
import sam.business.sfp.SFP8001BO;
import sam.business.sfp.SFP8002BO;
import sam.business.sfp.SFP8003BO;
import sam.business.sfp.SFP9001BO;
import sam.business.sfp.SFP9002BO;
import sam.business.sfp.SFP9003BO;
import sam.business.sfp.SFP9004BO;
import sam.business.sfp.SFP9005BO;
import sam.business.sfp.SFP9006BO;
import sam.business.sfp.SFP9007BO;
import sam.business.sfp.SFP9008BO;
import sam.business.sfp.SFP9009BO;
import sam.business.sfp.SFP9013BO;
import sam.business.sfp.SFP9015BO;
import sam.business.sfp.SFP9016BO;
import sam.business.sfp.SFPBO;
import sam.business.sgc.Eb02BO;
import sam.business.sgc.Eb04BO;
import sam.business.sgc.Eb071BO;
import sam.business.sgc.Eb07BO;
import sam.business.sgc.SGC0301L1BO;
import sam.business.sgc.SGC0301L2BO;
import sam.business.sgc.SGC0301P1BO;
import sam.business.sgc.SGC0301P2BO;
import sam.business.sgc.SGC0301P3BO;
import sam.business.sgc.SGC0401L1BO;
import sam.business.sgc.SGC0402BO;
import sam.business.sgc.SGC0501P1BO;
import sam.business.sgc.SGC0501P3BO;
import sam.business.sgc.SGC0501P4BO;
import sam.business.sgc.SGC0502BO;
import sam.business.sgc.SGC0504BO;
import sam.business.sgc.SGC0505BO;
import sam.business.sgc.SGC0601BO;
import sam.business.sgc.SGC0602BO;
import sam.business.sgc.SGC0701L1BO;
import sam.business.sgc.SGC0701P1BO;
import sam.business.sgc.SGC1001BO;
import sam.business.sgc.SGC1002BO;
import sam.business.sgc.SGC1003BO;
import sam.business.sgc.SGC1004BO;
import sam.business.sgc.SGC1005BO;
import sam.business.sgc.SGC1006BO;
import sam.business.sgc.SGC1007BO;
import sam.business.sgc.SGC1008BO;
import sam.business.sgc.SGC1009BO;
import sam.business.sgc.SGC1010BO;
import sam.business.sgc.SGC1101BO;
import sam.business.sgc.SGC1102BO;
import sam.business.sgc.SGC1103BO;
import sam.business.sgc.SGC1104BO;
import sam.business.sgc.SGC1201BO;
import sam.business.sgc.SGC1202BO;
import sam.business.sgc.SGC2001BO;
import sam.business.sge.Ga10BO;
import sam.business.sge.SGE1006BO;
import sam.business.sge.SGE1050BO;
import sam.business.sge.SGE1051BO;
import sam.business.sge.SGE1052BO;
import sam.business.sgt.Ed10BO;
import sam.business.sgt.SGT1010BO;
import sam.business.sgt.SGT1011BO;
import sam.business.sgt.SGT1012BO;
import sam.business.sgt.SGT1013BO;
import sam.business.sgt.SGT1020BO;
import sam.business.sgt.SGT1510BO;
import sam.business.sgt.SGT1520BO;
import sam.business.sgt.SGT1531BO;
import sam.business.sgt.SGT1532BO;
import sam.business.sgt.SGT1820BO;
import sam.business.sgt.SGT2001BO;
import sam.business.sgt.SGT2010BO;
import sam.business.sgt.SGT2501BO;
import sam.business.sgt.SGT3001BO;
import sam.business.sgt.SGT3002BO;
import sam.business.sgt.SGT3003BO;
import sam.business.sgt.SGT3004BO;
import sam.business.sgt.SGT3005BO;
import sam.business.sgt.SGT3006BO;
import sam.business.sgt.SGT3201BO;
import sam.business.sgt.SGT3501BO;
import sam.business.sgt.SGT4001BO;
import sam.business.sgt.SGT5001BO;
import sam.business.sgt.SGT6001L1BO;
import sam.business.sgt.SGT6001P1BO;
import sam.business.sgt.SGT6003L1BO;
import sam.business.sgt.SGT6003P1BO;
import sam.business.sgt.SGT6010BO;
import sam.business.sgt.SGT6011BO;
import sam.business.sgt.SGT6020BO;
import sam.business.sgt.SGT7001BO;
import sam.business.sgt.SGT8001BO;
import sam.business.slf.SLF0101BO;
import sam.business.slf.SLF0901BO;
import sam.business.slf.SLF1101BO;
import sam.business.slf.SLF1102BO;
import sam.business.slf.SLF1103BO;
import sam.business.slf.SLF1104BO;
import sam.business.slf.SLF1110BO;
import sam.business.slf.SLF4001BO;
import sam.business.slf.SLF4002BO;
import sam.business.slf.SLF4003BO;
import sam.business.slf.SLF4004BO;
import sam.business.slf.SLF4005BO;
import sam.business.slf.SLF4006BO;
import sam.business.slf.SLF4007BO;
import sam.business.slf.SLF4008BO;
import sam.business.slf.SLF5001BO;
import sam.business.slf.SLF5002BO;
import sam.business.slf.SLF5003BO;
import sam.business.slf.SLF5004BO;
import sam.business.slf.SLF5010BO;
import sam.business.slf.SLF5011BO;
import sam.business.slf.SLF5012BO;
import sam.business.slf.SLF5020BO;
import sam.business.smr.Be25BO;
import sam.business.smr.SMR0101L1BO;
import sam.business.smr.SMR0202BO;
import sam.business.smr.SMR0203BO;
import sam.business.smr.SMR0302BO;
import sam.business.smr.SMR0303BO;
import sam.business.smr.SMR0304BO;
import sam.business.smr.SMR0402BO;
import sam.business.smr.SMR0403BO;
import sam.business.smr.SMR0501L1BO;
import sam.business.smr.SMR1001L1BO;
import sam.business.smr.SMR1001P1BO;
import sam.business.smr.SMR2001L1BO;
import sam.business.smr.SMR2002BO;
import sam.business.smr.SMR2003BO;
import sam.business.smr.SMR2004BO;
import sam.business.smr.SMR2007BO;
import sam.business.smr.SMR2008BO;
import sam.business.smr.SMR2009BO;
import sam.business.smr.SMR2010BO;
import sam.business.smr.SMR2011BO;
import sam.business.smr.SMR2011L1BO;
import sam.business.smr.SMR2012BO;
import sam.business.smr.SMR2013BO;
import sam.business.smr.SMR2014BO;
import sam.business.smr.SMR5001BO;
import sam.business.smr.SMR5002BO;
import sam.business.smr.SMR5003BO;
import sam.business.smr.SMR5010BO;
import sam.business.smr.SMR5011BO;
import sam.business.smr.SMR5020BO;
import sam.business.smr.SMR5021BO;
import sam.business.smr.SMR5022BO;
import sam.business.spc.SPC0101L1BO;
import sam.business.spc.SPC0201BO;
import sam.business.spc.SPC0202BO;
import sam.business.spc.SPC0301BO;
import sam.business.spc.SPC0501BO;
import sam.business.spc.SPC0601BO;
import sam.business.spc.SPC5001BO;
import sam.business.spc.SPC5002BO;
import sam.business.spc.SPC6001BO;
import sam.business.spc.SPC6002BO;
import sam.business.spc.SPC6020BO;
import sam.business.spp.Ba15BO;
import sam.business.spp.SPP0101BO;
import sam.business.spp.SPP0101P2BO;
import sam.business.spp.SPP0101P4BO;
import sam.business.spp.SPP0101P5BO;
import sam.business.spp.SPP0101P6BO;
import sam.business.spp.SPP0102BO;
import sam.business.spp.SPP0103BO;
import sam.business.spp.SPP0104BO;
import sam.business.spp.SPP0120BO;
import sam.business.spp.SPP0201BO;
import sam.business.spp.SPP0201P1BO;
import sam.business.spp.SPP0201P2BO;
import sam.business.spp.SPP0201P3BO;
import sam.business.spp.SPP0201P4BO;
import sam.business.spp.SPP0201P5BO;
import sam.business.spp.SPP0202BO;
import sam.business.spp.SPP0203BO;
import sam.business.spp.SPP0204BO;
import sam.business.spp.SPP0205BO;
import sam.business.spp.SPP0220BO;
import sam.business.spp.SPP0221BO;
import sam.business.spp.SPP0222BO;
import sam.business.spp.SPP0223BO;
import sam.business.spp.SPP0224BO;
import sam.business.spp.SPP0301BO;
import sam.business.spp.SPP0302BO;
import sam.business.spp.SPP0303BO;
import sam.business.spp.SPP0304BO;
import sam.business.spp.SPP0305BO;
import sam.business.spp.SPP0320BO;
import sam.business.spp.SPP0321BO;
import sam.business.spp.SPP0322BO;
import sam.business.spp.SPP0325BO;
import sam.business.spp.SPP0401BO;
import sam.business.spp.SPP0401L1BO;
import sam.business.spp.SPP0501BO;
import sam.business.spp.SPP0502BO;
import sam.business.spp.SPP0504BO;
import sam.business.spp.SPP0510BO;
import sam.business.spp.SPP0601BO;
import sam.business.spp.SPP0602BO;
import sam.business.spp.SPP0610BO;
import sam.business.spp.SPP0615BO;
import sam.business.spp.SPP0701BO;
import sam.business.spp.SPP0702BO;
import sam.business.spp.SPP0703BO;
import sam.business.spp.SPP0704BO;
import sam.business.spp.SPP0705BO;
import sam.business.spp.SPP0706BO;
import sam.business.spp.SPP0709BO;
import sam.business.spp.SPP0710BO;
import sam.business.spp.SPP0711BO;
import sam.business.spp.SPP0715BO;
import sam.business.spp.SPPBO;
import sam.business.spv.SPV0201BO;
import sam.business.spv.SPV0201P5BO;
import sam.business.spv.SPV0201P8BO;
import sam.business.spv.SPV0202P1P2BO;
import sam.business.spv.SPV0202P1P3BO;
import sam.business.spv.SPV0202P3BO;
import sam.business.spv.SPV0203BO;
import sam.business.spv.SPV0230BO;
import sam.business.spv.SPV0230L1BO;
import sam.business.spv.SPV0301BO;
import sam.business.spv.SPV0310BO;
import sam.business.spv.SPV0311BO;
import sam.business.spv.SPV0312BO;
import sam.business.spv.SPV0313BO;
import sam.business.spv.SPV0350BO;
import sam.business.spv.SPV0401BO;
import sam.business.spv.SPV0402BO;
import sam.business.spv.SPV0501L1BO;
import sam.business.spv.SPVBO;
import sam.business.srf.Ea10BO;
import sam.business.srf.Ea30BO;
import sam.business.srf.SRF0102BO;
import sam.business.srf.SRF0102P1BO;
import sam.business.srf.SRF0102P2BO;
import sam.business.srf.SRF0102P3BO;
import sam.business.srf.SRF0103BO;
import sam.business.srf.SRF0201P2BO;
import sam.business.srf.SRF0201P4BO;
import sam.business.srf.SRF0201P4P1BO;
import sam.business.srf.SRF0201P4P2BO;
import sam.business.srf.SRF0201P8BO;
import sam.business.srf.SRF0202BO;
import sam.business.srf.SRF0203BO;
import sam.business.srf.SRF0204BO;
import sam.business.srf.SRF0204P2BO;
import sam.business.srf.SRF0205BO_3G;
import sam.business.srf.SRF0205BO_4G;
import sam.business.srf.SRF0206BO;
import sam.business.srf.SRF0208BO;
import sam.business.srf.SRF0209BO;
import sam.business.srf.SRF0210BO;
import sam.business.srf.SRF0211BO;
import sam.business.srf.SRF0213BO;
import sam.business.srf.SRF0220BO;
import sam.business.srf.SRF0250BO;
import sam.business.srf.SRF0290BO;
import sam.business.srf.SRF0302BO;
import sam.business.srf.SRF0401BO;
import sam.business.srf.SRF0402L1BO;
import sam.business.srf.SRF0403BO;
import sam.business.srf.SRF0404BO;
import sam.business.srf.SRF0405BO;
import sam.business.srf.SRF1501BO;
import sam.business.srf.SRF1501L1BO;
import sam.business.srf.SRF1501P1BO;
import sam.business.srf.SRF1503BO;
import sam.business.srf.SRF1504BO;
import sam.business.srf.SRF1505BO;
import sam.business.srf.SRF1510BO;
import sam.business.srf.SRF1605BO;
import sam.business.srf.SRF1610BO;
import sam.business.srf.SRF1611BO;
import sam.business.srf.SRF1612BO;
import sam.business.srf.SRF1620BO;
import sam.business.srf.SRF2001BO;
import sam.business.srf.SRF2501BO;
import sam.business.srf.SRF2502BO;
import sam.business.srf.SRF2503BO;
import sam.business.srf.SRF3001BO;
import sam.business.srf.SRF8001BO;
import sam.business.srf.SRF8002BO;
import sam.business.srf.SRF8003BO;
import sam.business.srf.SRF8004BO;
import sam.business.srf.SRF8005BO;
import sam.business.srf.SRF8006BO;
import sam.business.srf.SRF8007BO;
import sam.business.srf.SRF8008BO;
import sam.business.srf.SRF8009BO;
import sam.business.srf.SRF8010BO;
import sam.business.srf.SRF8011BO;
import sam.business.srf.SRF8012BO;
import sam.business.srf.SRF8013BO;
import sam.business.srf.SRF8014BO;
import sam.business.srf.SRF8015BO;
import sam.business.srf.SRF8016BO;
import sam.business.srf.SRF8017BO;
import sam.business.srf.SRF8101BO;
import sam.business.srf.SRF8102BO;
import sam.business.srf.SRF8103BO;
import sam.business.srf.SRF8104BO;
import sam.business.srf.SRF8105BO;
import sam.business.srf.SRF8106BO;
import sam.business.srf.SRF8107BO;
import sam.business.srf.SRF8108BO;
import sam.business.srf.SRF8109BO;
import sam.business.srf.SRF8110BO;
import sam.business.srf.SRF8111BO;
import sam.business.srf.SRF8201BO;
import sam.business.srf.SRF8202BO;
import sam.business.srf.SRF8203BO;
import sam.business.srf.SRF8204BO;
import sam.business.srf.SRF8205BO;
import sam.business.srf.SRF8206BO;
import sam.business.srf.SRF8207BO;
import sam.business.srf.SRF8208BO;
import sam.business.srf.SRF8301BO;
import sam.business.srf.SRF8302BO;
import sam.business.srf.SRF8303BO;
import sam.business.srf.SRF8501BO;
import sam.business.srf.SRF8502BO;
import sam.business.srf.SRF8503BO;
import sam.business.srf.SRF8504BO;
import sam.business.srf.SRF8505BO;
import sam.business.srf.SRF8506BO;
import sam.business.srf.SRF8507BO;
import sam.business.srf.SRF8508BO;
import sam.business.srf.SRF8509BO;
import sam.business.srf.SRF8510BO;
import sam.business.srf.SRF8511BO;
import sam.business.srf.SRF8512BO;
import sam.business.srf.SRFBO;
import sam.business.srh.SRH0110L1BO;
import sam.business.srh.SRH0120BO;
import sam.business.srh.SRH1001BO;
import sam.business.srh.SRH1001P1BO;
import sam.business.srh.SRH2002L1BO;
import sam.business.srh.SRH2002P1BO;
import sam.business.srh.SRH2002P2BO;
import sam.business.srh.SRH2050BO;
import sam.business.srh.SRH2501L1BO;
import sam.business.srh.SRH2502L1BO;
import sam.business.srh.SRH2502P1BO;
import sam.business.srh.SRH2502P2BO;
import sam.business.srh.SRH2550BO;
import sam.business.srh.SRH2551BO;
import sam.business.srh.SRH3020BO;
import sam.business.srh.SRH3021BO;
import sam.business.srh.SRH3022BO;
import sam.business.srh.SRH3050BO;
import sam.business.srh.SRH8001BO;

/**
 * Declares no constructor, so Java supplies a public no-argument one, and declares no fields, so
 * every BOFactory behaves like any other and holding one instance or many changes nothing. The
 * class is not final: a subclass may override any getter except the two marked final to return a
 * subtype or a preconfigured object, and callers typed as BOFactory would then receive that
 * instead.
 */
public class BOFactory {

	// Business AA
	//BO comuns (compartilhadas entre os módulos)
	public Aa301BO getAa301BO() {
		// Each call runs the constructor again and returns the result at once; the object is never
		// stored here, so the caller's reference is the only one. Because this call is made from
		// another package, the Aa301BO constructor must stay public, and since the method declares
		// no throws clause, that constructor cannot declare checked exceptions; any unchecked
		// exception it throws reaches the caller unchanged.
		return new Aa301BO();
	}

	public Aa38BO getAa38BO() {
		// An expression of the form new Aa38BO() never evaluates to null, so callers need no null
		// check; a failure during construction shows up only as an exception.
		return new Aa38BO();
	}
	
	public Aa29BO getAa29BO(){
		// Two successive calls give two separate Aa29BO objects, so state a caller sets on one is
		// not seen through the other; code that must carry state across several steps has to keep
		// and reuse one reference.
		return new Aa29BO();
	}
	
	public Aa65BO getAa65BO(){
		// The return type is the concrete class rather than an interface, so callers compile
		// against Aa65BO itself; changing this method to build anything other than an Aa65BO or a
		// subclass of it would break those callers at compile time.
		return new Aa65BO();
	}
	
	// Business CAS
	public CAS0150BO getCAS0150BO() {
		// Opens the CAS getters. The grouping comments in this class only order the source; moving
		// a getter between groups changes nothing at run time, and a caller finds a getter by its
		// name alone.
		return new CAS0150BO();
	}

	public CAS0201BO getCAS0201BO() {
		// CAS0201BO and the P1 and P2 getters that follow build objects that this class treats as
		// unrelated: asking for one never creates or touches another, so any link between them has
		// to be made by the caller.
		return new CAS0201BO();
	}

	public CAS0201P1BO getCAS0201P1BO() {
		// Any work the CAS0201P1BO constructor does is repeated on every call, since no earlier
		// object is kept to hand back; calling this getter inside a loop creates one new object
		// per pass.
		return new CAS0201P1BO();
	}
	
	public CAS0201P2BO getCAS0201P2BO() {
		return new CAS0201P2BO();
	}

	public CAS0206BO getCAS0206BO() {
		// Calls from different threads share nothing through this class, because it holds no
		// fields; whether the returned CAS0206BO can itself be shared between threads depends on
		// that class, not on the factory.
		return new CAS0206BO();
	}
	
	public CAS0207BO getCAS0207BO() {
		return new CAS0207BO();
	}
	
	public CAS0210BO getCAS0210BO() {
		// Comparing the results of two calls with == is always false, since each call allocates
		// with new; code that must know whether it still holds one particular CAS0210BO has to
		// compare references it kept itself.
		return new CAS0210BO();
	}
	
	public CAS0302BO getCAS0302BO() {
		return new CAS0302BO();
	}
	
	public CAS0303P1BO getCAS0303P1BO() {
		return new CAS0303P1BO();
	}
	
	public CAS0404BO getCAS0404BO() {
		// A subclass of BOFactory may override this getter with a covariant return, so a subtype
		// of CAS0404BO reaches every caller that goes through a BOFactory reference; code that
		// writes new CAS0404BO() itself bypasses any such override.
		return new CAS0404BO();
	}
	
	public CAS2000BO getCAS2000BO() {
		return new CAS2000BO();
	}
	
	public CAS2001BO getCAS2001BO() {
		// CAS2001BO and the six numbered variants below are separate classes imported one by one;
		// this class does not relate them, so adding another variant means adding both an import
		// and a getter here.
		return new CAS2001BO();
	}
	
	public CAS2001P1BO getCAS2001P1BO() {
		return new CAS2001P1BO();
	}
	
	public CAS2001P2BO getCAS2001P2BO() {
		return new CAS2001P2BO();
	}
	
	public CAS2001P3BO getCAS2001P3BO() {
		return new CAS2001P3BO();
	}
	
	public CAS2001P4BO getCAS2001P4BO() {
		return new CAS2001P4BO();
	}
	
	public CAS2001P5BO getCAS2001P5BO() {
		return new CAS2001P5BO();
	}
	
	public CAS2001P6BO getCAS2001P6BO() {
		// Last of the CAS2001 variants. The type is imported from sam.business.cas, so a class of
		// the same simple name in another package would need a different import or a fully
		// qualified name here.
		return new CAS2001P6BO();
	}

	
	// Business CAS_EXT
	public DiagnosticoBO getDiagnosticoBO() {
		// DiagnosticoBO sits under its own heading but is imported from the same sam.business.cas
		// package as the CAS classes; the heading is the only thing that sets it apart here.
		return new DiagnosticoBO();
	}

	// Business CGS
	/*----------------COMUNS----------------*/
	public Ab01BO getAb01BO() {
		// Opens the shared CGS getters. Every getter needs its class to be importable at compile
		// time, so this file compiles only while every class it names, in every business package,
		// is present.
		return new Ab01BO();
	}
	
	public Ab04BO getAb04BO() {
		return new Ab04BO();
	}
	
	public Ab061BO getAb061BO() {
		// Ab061BO and Ab601BO are different imported classes with separate getters; the digits
		// must match exactly, so a caller picks the getter whose name matches the class it wants.
		return new Ab061BO();
	}
	
	public Ab25BO getAb25BO() {
		return new Ab25BO();
	}
	
	public Ab39BO getAb39BO() {
		return new Ab39BO();
	}
	
	public Ab50BO getAb50BO() {
		return new Ab50BO();
	}
	
	public Ab510BO getAb510BO() {
		// Source order here is not numeric (Ab510BO comes before Ab45BO); order has no bearing on
		// behavior, so new getters can go anywhere in the class.
		return new Ab510BO();
	}

	public Ab45BO getAb45BO() {
		return new Ab45BO();
	}
	
	public Ab59BO getAb59BO() {
		return new Ab59BO();
	}
	
	public Ab601BO getAb601BO() {
		return new Ab601BO();
	}

	public Ab76BO getAb76BO() {
		return new Ab76BO();
	}

	public Ab80BO getAb80BO() {
		return new Ab80BO();
	}

	public Ab83BO getAb83BO() {
		return new Ab83BO();
	}

	public Ab90BO getAb90BO() {
		return new Ab90BO();
	}

	public Ab91BO getAb91BO() {
		return new Ab91BO();
	}



	/*----------------CGS----------------*/
	public CGS0101L1BO getCGS0101L1BO() {
		// Opens the CGS module getters proper. Like every plain getter, it returns the object
		// without keeping a copy, so the caller alone holds the new CGS0101L1BO.
		return new CGS0101L1BO();
	}
	
	public CGS0302L1BO getCGS0302L1BO() {
		return new CGS0302L1BO();
	}
	
	public CGS0302P1BO getCGS0302P1BO() {
		return new CGS0302P1BO();
	}
	
	public CGS0302P2BO getCGS0302P2BO() {
		return new CGS0302P2BO();
	}
	
	public CGS0306L1BO getCGS0306L1BO() {
		return new CGS0306L1BO();
	}

	public CGS0307L1BO getCGS0307L1BO() {
		return new CGS0307L1BO();
	}
	
	public CGS0501L1BO getCGS0501L1BO() {
		// CGS0501L1BO and CGS0501P1BO are two classes with two getters; the factory never builds
		// both in one call.
		return new CGS0501L1BO();
	}
	
	public CGS0501P1BO getCGS0501P1BO() {
		return new CGS0501P1BO();
	}
	
	public CGS0505P1P1BO getCGS0505P1P1BO() {
		// CGS0505P1P1BO is a single class whose name carries two P parts; it gets one getter like
		// any other and has no link here to a CGS0505P1BO, which this class neither imports nor
		// builds.
		return new CGS0505P1P1BO();
	}
	
	/**
	 * The P1 getter for CGS0508 comes before the L1 getter; as elsewhere the order is only
	 * textual.
	 */
	public CGS0508P1BO getCGS0508P1BO() {
		return new CGS0508P1BO();
	}

	public CGS0508L1BO getCGS0508L1BO() {
		return new CGS0508L1BO();
	}
	
	public CGS0601BO getCGS0601BO() {
		return new CGS0601BO();
	}
	
	public CGS0602P1BO getCGS0602P1BO() {
		// Only the P1 to P4 classes of CGS0602 are imported, each with its own getter; there is no
		// getter for a plain CGS0602BO.
		return new CGS0602P1BO();
	}
	
	public CGS0602P2BO getCGS0602P2BO() {
		return new CGS0602P2BO();
	}
	
	public CGS0602P3BO getCGS0602P3BO() {
		return new CGS0602P3BO();
	}
	
	public CGS0602P4BO getCGS0602P4BO() {
		return new CGS0602P4BO();
	}
	
	public CGS0603BO getCGS0603BO() {
		return new CGS0603BO();
	}
	
	public CGS0604L1BO getCGS0604L1BO() {
		return new CGS0604L1BO();
	}

	public CGS0606BO getCGS0606BO() {
		return new CGS0606BO();
	}
	
	public CGS0607BO getCGS0607BO() {
		return new CGS0607BO();
	}
	
	public CGS0614BO getCGS0614BO() {
		return new CGS0614BO();
	}

	public CGS0701L1BO getCGS0701L1BO() {
		// CGS0701L1BO and the four CGS0701 P classes below it are five separate types, each built
		// only when its own getter is called.
		return new CGS0701L1BO();
	}
	
	public CGS0701P1BO getCGS0701P1BO() {
		return new CGS0701P1BO();
	}

	public CGS0701P2BO getCGS0701P2BO() {
		return new CGS0701P2BO();
	}
	
	public CGS0701P3BO getCGS0701P3BO() {
		return new CGS0701P3BO();
	}
	
	public CGS0701P4BO getCGS0701P4BO() {
		return new CGS0701P4BO();
	}
	
	public CGS1001L1BO getCGS1001L1BO() {
		return new CGS1001L1BO();
	}
	
	public CGS1002L1BO getCGS1002L1BO() {
		return new CGS1002L1BO();
	}
	
	public CGS1003L1BO getCGS1003L1BO() {
		return new CGS1003L1BO();
	}
	
	public CGS1004L1BO getCGS1004L1BO() {
		// The CGS1004 L1, P1 and P2 getters are independent; a caller that needs more than one
		// must call each getter.
		return new CGS1004L1BO();
	}
	
	public CGS1004P1BO getCGS1004P1BO() {
		return new CGS1004P1BO();
	}
	
	public CGS1004P2BO getCGS1004P2BO() {
		return new CGS1004P2BO();
	}
	
	public CGS1010BO getCGS1010BO() {
		// CGS1010BO heads a run of five getters with P1 to P4; calling this one builds the base
		// class only, never its P variants.
		return new CGS1010BO();
	}
	
	public CGS1010P1BO getCGS1010P1BO() {
		return new CGS1010P1BO();
	}
	
	public CGS1010P2BO getCGS1010P2BO() {
		return new CGS1010P2BO();
	}
	
	public CGS1010P3BO getCGS1010P3BO() {
		return new CGS1010P3BO();
	}
	
	public CGS1010P4BO getCGS1010P4BO() {
		return new CGS1010P4BO();
	}
	
	public CGS1011BO getCGS1011BO() {
		return new CGS1011BO();
	}
	
	public CGS1012BO getCGS1012BO() {
		return new CGS1012BO();
	}
	
	public CGS1013BO getCGS1013BO() {
		return new CGS1013BO();
	}
	
	public CGS1014BO getCGS1014BO() {
		return new CGS1014BO();
	}
	
	public CGS1015BO getCGS1015BO() {
		return new CGS1015BO();
	}
	
	public CGS1016BO getCGS1016BO() {
		return new CGS1016BO();
	}
	
	public CGS1017BO getCGS1017BO() {
		return new CGS1017BO();
	}
	
	public CGS9001BO getCGS9001BO() {
		// CGS9001BO is placed ahead of the CGS5xxx and CGS4002 getters; placement is free, so a
		// CGS getter is found by searching for its name rather than by numeric order.
		return new CGS9001BO();
	}
	
	public CGS5011L1BO getCGS5011L1BO() {
		return new CGS5011L1BO();
	}
	
	public CGS5012BO getCGS5012BO() {
		return new CGS5012BO();
	}
	
	public CGS5021P1BO getCGS5021P1BO() {
		// The CGS5021 classes are imported only as P1 to P3; the factory offers no plain
		// CGS5021BO.
		return new CGS5021P1BO();
	}
	
	public CGS5021P2BO getCGS5021P2BO() {
		return new CGS5021P2BO();
	}
	
	public CGS5021P3BO getCGS5021P3BO() {
		return new CGS5021P3BO();
	}
	
	public CGS5004P1BO getCGS5004P1BO() {
		// The CGS5004 getters run P1, P2 and then L1; each gives a new object of exactly the type
		// its name states.
		return new CGS5004P1BO();
	}
	
	public CGS5004P2BO getCGS5004P2BO() {
		return new CGS5004P2BO();
	}
	
	public CGS5004L1BO getCGS5004L1BO() {
		return new CGS5004L1BO();
	}
	
	public CGS4002BO getCGS4002BO() {
		// Last CGS getter; like the others it can be called on any BOFactory instance, since it
		// reads no instance state.
		return new CGS4002BO();
	}

	// Business COMUNS
	/*------------------------------Atualização e Ativação-------------------------------*/
	public AtualizacaoSistemaBO getAtualizacaoSistemaBO(){
		// Opens the getters for classes from sam.business.kernel. These take no arguments, so
		// whatever setup the returned AtualizacaoSistemaBO needs must come from that class itself
		// or from the caller after the getter returns.
		return new AtualizacaoSistemaBO();
	}
	
	public CamposCustomizadosBO getCamposCustomizadosBO(){
		// CamposCustomizadosBO is created bare each time; configuration a caller applied to an
		// earlier instance is not carried over.
		return new CamposCustomizadosBO();
	}
	
	public FormulaBO getFormulaBO(){
		// Nothing here passes arguments to the FormulaBO constructor, so its no-argument
		// constructor is the contract: giving FormulaBO a required constructor parameter would
		// break this line until the getter supplies it.
		return new FormulaBO();
	}
	
	public ConsistenciaBO getConsistenciaBO(){
		// ConsistenciaBO comes from sam.business.kernel; ConsistenciaAuxiliarBO, from
		// sam.business.scv, has its own getter further down, and the two getters never stand in
		// for each other.
		return new ConsistenciaBO();
	}
	
	public IdmBO getIdmBO(){
		// Removing this getter would leave the IdmBO import unused, which still compiles; the
		// import list and the getters are kept in step by hand.
		return new IdmBO();
	}
	
	public InicializaBancoDadosBO getInicializaBancoDadosBO(){
		// The factory calls no method on the object after construction; any initialization step
		// beyond the constructor is the caller's job.
		return new InicializaBancoDadosBO();
	}
	
	/**
	 * Marked final, as only getVariaveisDoSistemaBO also is: a subclass of BOFactory cannot
	 * override it, so any BOFactory always returns a new ValidacoesIniciais from this method.
	 * Writing final before public is legal Java; modifier order carries no meaning.
	 */
	final public ValidacoesIniciais getValidacoesIniciais(){
		return new ValidacoesIniciais();
	}
	
	/**
	 * Final as well, so no subclass can substitute a subtype of VariaveisDoSistemaBO; to change
	 * what is built here the method itself must be edited.
	 */
	final public VariaveisDoSistemaBO getVariaveisDoSistemaBO(){
		return new VariaveisDoSistemaBO();
	}
	
	/*------------------------------ Consulta Cep---------------------------------------*/
	public ConsultaCepBO getConsultaCepBO(){
		// ConsultaCepBO receives no input here; any lookup data has to be given to the returned
		// object by the caller.
		return new ConsultaCepBO();
	}
	
	// Business SamDic
	/*----------------SamDic----------------*/
	public SamDic03L1BO getSamDic03L1BO() {
		// Opens the SamDic getters, whose classes come from sam.business.samdic; each return type
		// matches the class built, so callers need no cast.
		return new SamDic03L1BO();
	}
	
	public SamDic05P1BO getSamDic05P1BO() {
		return new SamDic05P1BO();
	}
		
	public SamDicBO getSamDicBO() {
		return new SamDicBO();
	}
	
	// Business CA
	public Ca10BO getCA10BO() {
		// The getter name spells CA in upper case while the class is Ca10BO; Java names are
		// case-sensitive, so callers must write getCA10BO exactly, and a search for getCa10BO
		// finds nothing.
		return new Ca10BO();
	}

	public Ca601BO getCA601BO() {
		// Same casing as the previous getter: getCA601BO returns a new Ca601BO.
		return new Ca601BO();
	}

	// Business SAC
	public SACBO getSACBO() {
		// SACBO gets a getter ahead of the numbered SAC classes; it is created the same way, and
		// nothing is shared between it and the SAC objects built below.
		return new SACBO();
	}
	
	/*----------------SAC----------------*/
	public SAC1001BO getSAC1001BO() {
		// SAC1001BO and SAC1001L1BO are distinct classes built by distinct getters; asking for one
		// does not build the other.
		return new SAC1001BO();
	}
	
	public SAC0101L1BO getSAC0101L1BO() {
		return new SAC0101L1BO();
	}

	public SAC1001L1BO getSAC1001L1BO() {
		return new SAC1001L1BO();
	}

	public SAC1020BO getSAC1020BO() {
		return new SAC1020BO();
	}
	
	public SAC1021BO getSAC1021BO() {
		return new SAC1021BO();
	}
	
	public SAC5030BO getSAC5030BO() {
		return new SAC5030BO();
	}

	public SAC5031BO getSAC5031BO() {
		return new SAC5031BO();
	}
	// Business SAP
	public SAPBO getSAPBO() {
		// Opens the SAP getters; no argument reaches the constructor, so a SAPBO starts in
		// whatever state its own no-argument constructor sets.
		return new SAPBO();
	}

	public SAP0103BO getSAP0103BO() {
		return new SAP0103BO();
	}

	public SAP0201BO getSAP0201BO() {
		return new SAP0201BO();
	}

	public SAP0301BO getSAP0301BO() {
		return new SAP0301BO();
	}

	public SAP0302BO getSAP0302BO() {
		return new SAP0302BO();
	}

	public SAP0401BO getSAP0401BO() {
		return new SAP0401BO();
	}

	public SAP0601BO getSAP0601BO() {
		return new SAP0601BO();
	}

	public SAP0701BO getSAP0701BO() {
		return new SAP0701BO();
	}
	
	public SAP1007BO getSAP1007BO() {
		return new SAP1007BO();
	}
	
	public SAP1008BO getSAP1008BO() {
		return new SAP1008BO();
	}
	
	public SAP1009BO getSAP1009BO() {
		return new SAP1009BO();
	}
	
	public SAP1010BO getSAP1010BO() {
		return new SAP1010BO();
	}
	
	/*----------------COMUNS----------------*/
	public SAPListagemBO getSAPListagemBO() {
		// SAPListagemBO sits under a second COMUNS heading inside the SAP block; it is still
		// imported from sam.business.sap and built like the others.
		return new SAPListagemBO();
	}

	// Business SCA
	
	/*----------------SCA----------------*/
	
	public SCA0111BO getSCA0111BO() {
		// Opens the SCA getters. Nothing ties these getters to one another, so a caller may call
		// them in any order and any number of times.
		return new SCA0111BO();
	}
	
	public SCA0121BO getSCA0121BO() {
		return new SCA0121BO();
	}
	
	public SCA0501BO getSCA0501BO() {
		return new SCA0501BO();
	}
	
	public SCA0502BO getSCA0502BO() {
		return new SCA0502BO();
	}

	public SCA0503BO getSCA0503BO() {
		return new SCA0503BO();
	}

	public SCA0504BO getSCA0504BO() {
		return new SCA0504BO();
	}
	
	public SCA0505BO getSCA0505BO() {
		return new SCA0505BO();
	}

	public SCA0506BO getSCA0506BO() {
		return new SCA0506BO();
	}
	
	public SCA0507BO getSCA0507BO() {
		return new SCA0507BO();
	}

	public SCA0508BO getSCA0508BO() {
		return new SCA0508BO();
	}

	public SCA0509BO getSCA0509BO() {
		return new SCA0509BO();
	}
	
	public SCA0510BO getSCA0510BO() {
		return new SCA0510BO();
	}

	public SCA1001BO getSCA1001BO() {
		return new SCA1001BO();
	}
	
	public SCA2001BO getSCA2001BO() {
		return new SCA2001BO();
	}

	public SCA2002BO getSCA2002BO() {
		return new SCA2002BO();
	}

	public SCA2003BO getSCA2003BO() {
		return new SCA2003BO();
	}

	public SCA2004BO getSCA2004BO() {
		return new SCA2004BO();
	}

	public SCA2005BO getSCA2005BO() {
		return new SCA2005BO();
	}

	public SCA2006BO getSCA2006BO() {
		return new SCA2006BO();
	}
	
	public SCA2007BO getSCA2007BO() {
		return new SCA2007BO();
	}

	public SCA2008BO getSCA2008BO() {
		return new SCA2008BO();
	}

	public SCA2009BO getSCA2009BO() {
		return new SCA2009BO();
	}

	public SCA2010BO getSCA2010BO() {
		return new SCA2010BO();
	}
	
	public SCA2011BO getSCA2011BO() {
		return new SCA2011BO();
	}

	public SCA2101BO getSCA2101BO() {
		return new SCA2101BO();
	}
	
	public SCA2102BO getSCA2102BO() {
		return new SCA2102BO();
	}
	
	public SCA2103BO getSCA2103BO() {
		return new SCA2103BO();
	}
	
	public SCA3002BO getSCA3002BO() {
		return new SCA3002BO();
	}
	
	public SCA3003BO getSCA3003BO() {
		return new SCA3003BO();
	}
	
	public SCA3004BO getSCA3004BO() {
		return new SCA3004BO();
	}
	
	public SCA3010BO getSCA3010BO() {
		return new SCA3010BO();
	}
	
	public SCA3011BO getSCA3011BO() {
		return new SCA3011BO();
	}
	
	public SCA9010BO getSCA9010BO() {
		return new SCA9010BO();
	}
	
	public SCA9011BO getSCA9011BO() {
		return new SCA9011BO();
	}
	
	public SCA9014BO getSCA9014BO() {
		return new SCA9014BO();
	}
	
	public SCA9050BO getSCA9050BO() {
		return new SCA9050BO();
	}
	
	public SCABO getSCABO() {
		// SCABO closes the SCA block rather than opening it as SACBO and SAPBO do; getter position
		// has no effect, so the difference matters only when reading the file.
		return new SCABO();
	}

	// Business SCC
	/*----------------COMUNS----------------*/
	public Dc03BO getDc03BO() {
		// Opens the shared SCC getters. A caller that needs Dc03BO and Dc04BO together must call
		// both getters; neither is built as a side effect of the other.
		return new Dc03BO();
	}
	
	public Dc04BO getDc04BO() {
		return new Dc04BO();
	}
	
	public SCC0202BO getSCC0202BO() {
		return new SCC0202BO();
	}

	public SCC0501BO getSCC0501BO() {
		// SCC0501BO sits under the COMUNS heading although its name follows the numbered SCC
		// pattern; placement has no effect on how it is built.
		return new SCC0501BO();
	}
	/*----------------SCC----------------*/



	public SCC0302BO getSCC0302BO() {
		// Opens the numbered SCC getters; the caller decides how long each returned object lives,
		// since the factory keeps no reference that would hold it in memory.
		return new SCC0302BO();
	}

	public SCC0303BO getSCC0303BO() {
		return new SCC0303BO();
	}

	
	public SCC0601BO getSCC0601BO() {
		return new SCC0601BO();
	}
	
	public SCC0602BO getSCC0602BO() {
		return new SCC0602BO();
	}
	
	public SCC0603BO getSCC0603BO() {
		return new SCC0603BO();
	}

	public SCC0701BO getSCC0701BO() {
		return new SCC0701BO();
	}

	public SCC0702BO getSCC0702BO() {
		return new SCC0702BO();
	}

	public SCC0801BO getSCC0801BO() {
		return new SCC0801BO();
	}

	public SCC0901BO getSCC0901BO() {
		return new SCC0901BO();
	}

	

	public SCC5001BO getSCC5001BO() {
		// SCC5001BO to SCC5003BO each have their own getter; no method here takes a number and
		// picks a class, so a new SCC class always needs a new getter.
		return new SCC5001BO();
	}
	
	public SCC5002BO getSCC5002BO() {
		return new SCC5002BO();
	}
	
	public SCC5003BO getSCC5003BO() {
		return new SCC5003BO();
	}

	// Business SCE

	/*----------------COMUNS----------------*/
	public SCEBO getSCEBO() {
		// SCE lists its base-named SCEBO first, under COMUNS; it is built fresh like every other
		// object here.
		return new SCEBO();
	}
	
	public Bc02BO getBc02BO() {
		return new Bc02BO();
	}
	
	public Bc03BO getBc03BO() {
		return new Bc03BO();
	}
	
	public Bc05BO getBc05BO() {
		return new Bc05BO();
	}
	
	public Bc06BO getBc06BO() {
		return new Bc06BO();
	}

	/*----------------SCE----------------*/
	public SCE0102P1BO getSCE0102P1BO() {
		// Opens the numbered SCE getters. Overriding this getter in a BOFactory subclass to supply
		// another SCE0102P1BO reaches only callers that receive their factory from elsewhere, not
		// callers that create a BOFactory themselves.
		return new SCE0102P1BO();
	}
	
	public SCE0201BO getSCE0201BO() {
		return new SCE0201BO();
	}
	
	public SCE0202BO getSCE0202BO() {
		return new SCE0202BO();
	}
	
	public SCE0210BO getSCE0210BO() {
		return new SCE0210BO();
	}
	
	public SCE0211BO getSCE0211BO() {
		return new SCE0211BO();
	}
	
	public SCE0212BO getSCE0212BO() {
		return new SCE0212BO();
	}
	
	public SCE0213BO getSCE0213BO() {
		return new SCE0213BO();
	}
	
	public SCE0215BO getSCE0215BO() {
		return new SCE0215BO();
	}
	
	public SCE0216BO getSCE0216BO() {
		return new SCE0216BO();
	}

	public SCE0301BO getSCE0301BO() {
		return new SCE0301BO();
	}
	
	public SCE0301C1BO getSCE0301C1BO() {
		// SCE0301C1BO is the only class in this file with a C part after its digits; it is handled
		// like the P and L variants, by a plain no-argument construction.
		return new SCE0301C1BO();
	}

	public SCE0301P1BO getSCE0301P1BO() {
		return new SCE0301P1BO();
	}

	public SCE0401BO getSCE0401BO() {
		return new SCE0401BO();
	}

	
	public SCE0502BO getSCE0502BO() {
		return new SCE0502BO();
	}
	
	public SCE0503BO getSCE0503BO() {
		return new SCE0503BO();
	}
	
	public SCE0504BO getSCE0504BO() {
		return new SCE0504BO();
	}

	public SCE0601BO getSCE0601BO() {
		return new SCE0601BO();
	}
	
	public SCE0602BO getSCE0602BO() {
		return new SCE0602BO();
	}
	
	public SCE0603BO getSCE0603BO() {
		return new SCE0603BO();
	}
	
	public SCE0604BO getSCE0604BO() {
		return new SCE0604BO();
	}

	public SCE0605BO getSCE0605BO() {
		return new SCE0605BO();
	}

		/**
		 * This declaration is indented one step further than its neighbors; indentation has no
		 * effect in Java, and the method is an ordinary member of BOFactory like the rest.
		 */
		public SCE0607BO getSCE0607BO() {
		return new SCE0607BO();
	}

	public SCE0608BO getSCE0608BO() {
		return new SCE0608BO();
	}
	
	public SCE0609BO getSCE0609BO() {
		return new SCE0609BO();
	}
	
	public SCE0610BO getSCE0610BO() {
		return new SCE0610BO();
	}
	
	public SCE0611BO getSCE0611BO() {
		return new SCE0611BO();
	}
	
	public SCE0612BO getSCE0612BO() {
		return new SCE0612BO();
	}

	public SCE0613BO getSCE0613BO() {
		return new SCE0613BO();
	}
	
	public SCE0615BO getSCE0615BO() {
		return new SCE0615BO();
	}
	
	public SCE0620BO getSCE0620BO() {
		return new SCE0620BO();
	}

	public SCE0621BO getSCE0621BO() {
		return new SCE0621BO();
	}

	public SCE1001BO getSCE1001BO() {
		// The SCE1001 to SCE1019 getters form an unbroken run, one per class; a class in that
		// range could be obtained through BOFactory only because its getter is listed here.
		return new SCE1001BO();
	}

	public SCE1002BO getSCE1002BO() {
		return new SCE1002BO();
	}

	public SCE1003BO getSCE1003BO() {
		return new SCE1003BO();
	}

	public SCE1004BO getSCE1004BO() {
		return new SCE1004BO();
	}
	
	public SCE1005BO getSCE1005BO() {
		return new SCE1005BO();
	}
	
	public SCE1006BO getSCE1006BO() {
		return new SCE1006BO();
	}
	
	public SCE1007BO getSCE1007BO() {
		return new SCE1007BO();
	}
	
	public SCE1008BO getSCE1008BO() {
		return new SCE1008BO();
	}
	
	public SCE1009BO getSCE1009BO() {
		return new SCE1009BO();
	}
	
	public SCE1010BO getSCE1010BO() {
		return new SCE1010BO();
	}

	public SCE1011BO getSCE1011BO() {
		return new SCE1011BO();
	}

	public SCE1012BO getSCE1012BO() {
		return new SCE1012BO();
	}

	public SCE1013BO getSCE1013BO() {
		return new SCE1013BO();
	}
	
	public SCE1014BO getSCE1014BO() {
		return new SCE1014BO();
	}
	
	public SCE1015BO getSCE1015BO() {
		return new SCE1015BO();
	}
	
	public SCE1016BO getSCE1016BO() {
		return new SCE1016BO();
	}

	public SCE1017BO getSCE1017BO() {
		return new SCE1017BO();
	}

	public SCE1018BO getSCE1018BO() {
		return new SCE1018BO();
	}
	
	public SCE1019BO getSCE1019BO() {
		return new SCE1019BO();
	}
	
	public SCE2001P1BO getSCE2001P1BO() {
		return new SCE2001P1BO();
	}
	
	public SCE2002BO getSCE2002BO() {
		return new SCE2002BO();
	}
	
	public SCE2003BO getSCE2003BO() {
		return new SCE2003BO();
	}

	public SCE2005BO getSCE2005BO() {
		return new SCE2005BO();
	}
	
	
	public SCE2010BO getSCE2010BO() {
		return new SCE2010BO();
	}

	public SCE2011BO getSCE2011BO() {
		return new SCE2011BO();
	}
	
	// Business SCF
	
	
	/*----------------COMUNS----------------*/
	public Da02BO getDa02BO() {
		// Opens the shared SCF getters built from sam.business.scf; Da30BO and Da40BO, from the
		// same package, are not here but further down among the numbered SCF getters.
		return new Da02BO();
	}
	
	public Da101BO getDa101BO() {
		return new Da101BO();
	}
	
	public Da11BO getDa11BO() {
		return new Da11BO();
	}
	
	public Da112BO getDa112BO() {
		return new Da112BO();
	}

	public Da12BO getDa12BO() {
		return new Da12BO();
	}

	public Da202BO getDa202BO() {
		return new Da202BO();
	}

	public Da20BO getDa20BO() {
		return new Da20BO();
	}

	/*----------------SCF----------------*/
	
	public SCF0102P1BO getSCF0102P1BO() {
		// Opens the numbered SCF getters. None takes arguments or reads context, so the object a
		// caller gets never depends on who calls or what was called before; any such context must
		// be set on the returned object.
		return new SCF0102P1BO();
	}
	
	public SCF0105L1BO getSCF0105L1BO() {
		return new SCF0105L1BO();
	}

	public SCF0108BO getSCF0108BO() {
		return new SCF0108BO();
	}
	
	public SCF0109BO getSCF0109BO() {
		return new SCF0109BO();
	}
	
	public SCF0201BO getSCF0201BO() {
		// SCF0201BO has seven companion classes (L1 to L4, P1 to P3), each with its own getter;
		// the factory builds exactly the one asked for.
		return new SCF0201BO();
	}
	
	public SCF0201L1BO getSCF0201L1BO() {
		return new SCF0201L1BO();
	}
	
	public SCF0201L2BO getSCF0201L2BO() {
		return new SCF0201L2BO();
	}

	public SCF0201L3BO getSCF0201L3BO() {
		return new SCF0201L3BO();
	}
	
	public SCF0201L4BO getSCF0201L4BO() {
		return new SCF0201L4BO();
	}
	
	public SCF0201P1BO getSCF0201P1BO() {
		return new SCF0201P1BO();
	}
	
	public SCF0201P2BO getSCF0201P2BO() {
		return new SCF0201P2BO();
	}
	
	public SCF0201P3BO getSCF0201P3BO() {
		return new SCF0201P3BO();
	}

	public SCF0301BO getSCF0301BO() {
		return new SCF0301BO();
	}
	
	public SCF0401BO getSCF0401BO() {
		return new SCF0401BO();
	}

	public SCF0501BO getSCF0501BO() {
		return new SCF0501BO();
	}
	
	public SCF0502BO getSCF0502BO() {
		return new SCF0502BO();
	}

	public SCF0503BO getSCF0503BO() {
		return new SCF0503BO();
	}

	public SCF0504BO getSCF0504BO() {
		return new SCF0504BO();
	}

	public SCF0505BO getSCF0505BO() {
		return new SCF0505BO();
	}
	

	public SCF0506BO getSCF0506BO() {
		return new SCF0506BO();
	}

	public SCF0507BO getSCF0507BO() {
		return new SCF0507BO();
	}

	public SCF0508BO getSCF0508BO() {
		return new SCF0508BO();
	}

	public SCF0509BO getSCF0509BO() {
		return new SCF0509BO();
	}

	public SCF0510BO getSCF0510BO() {
		return new SCF0510BO();
	}

	public SCF0602BO getSCF0602BO() {
		return new SCF0602BO();
	}

	public SCF0603BO getSCF0603BO() {
		return new SCF0603BO();
	}
	
	public SCF0701BO getSCF0701BO() {
		return new SCF0701BO();
	}
	
	public SCF0901BO getSCF0901BO() {
		return new SCF0901BO();
	}

	public SCF1001BO getSCF1001BO() {
		return new SCF1001BO();
	}
	
	public SCF1002BO getSCF1002BO() {
		return new SCF1002BO();
	}
	
	public SCF2001BO getSCF2001BO() {
		return new SCF2001BO();
	}

	public SCF2002BO getSCF2002BO() {
		return new SCF2002BO();
	}

	public SCF2003BO getSCF2003BO() {
		return new SCF2003BO();
	}

	public SCF2004BO getSCF2004BO() {
		return new SCF2004BO();
	}
	
	public SCF2005BO getSCF2005BO() {
		return new SCF2005BO();
	}
	
	public SCF2006BO getSCF2006BO() {
		return new SCF2006BO();
	}

	public SCF2007BO getSCF2007BO() {
		return new SCF2007BO();
	}

	

	public SCF2008BO getSCF2008BO() {
		return new SCF2008BO();
	}
	
	public SCF2101BO getSCF2101BO() {
		return new SCF2101BO();
	}

	public SCF2102BO getSCF2102BO() {
		return new SCF2102BO();
	}

	public SCF2103BO getSCF2103BO() {
		return new SCF2103BO();
	}

	public SCF2104BO getSCF2104BO() {
		return new SCF2104BO();
	}

	public SCF2106BO getSCF2106BO() {
		return new SCF2106BO();
	}

	public SCF2107BO getSCF2107BO() {
		return new SCF2107BO();
	}

	public SCF2108BO getSCF2108BO() {
		return new SCF2108BO();
	}


	public SCF2201BO getSCF2201BO() {
		return new SCF2201BO();
	}

	public SCF2202BO getSCF2202BO() {
		return new SCF2202BO();
	}

	/**
	 * getSCF2204BO is placed before getSCF2203BO; textual order is free in a Java class, so this
	 * affects nothing at run time.
	 */
	public SCF2204BO getSCF2204BO() {
		return new SCF2204BO();
	}
	
	
	public SCF2203BO getSCF2203BO() {
		return new SCF2203BO();
	}
	
	public SCF2301BO getSCF2301BO() {
		return new SCF2301BO();
	}

	public SCF2302BO getSCF2302BO() {
		return new SCF2302BO();
	}

	public SCF2303BO getSCF2303BO() {
		return new SCF2303BO();
	}

	public SCF2401BO getSCF2401BO() {
		return new SCF2401BO();
	}

	public SCF2402BO getSCF2402BO() {
		return new SCF2402BO();
	}

	public SCF2403BO getSCF2403BO() {
		return new SCF2403BO();
	}

	public SCF2404BO getSCF2404BO() {
		return new SCF2404BO();
	}

	/**
	 * The only getter in the class that builds an SCF2304BO: its name says 2405 while the return
	 * type and the object built are SCF2304BO. Callers wanting an SCF2304BO must call
	 * getSCF2405BO, since no getter named getSCF2304BO exists.
	 */
	public SCF2304BO getSCF2405BO() {
		// A subclass overriding getSCF2405BO must keep a return type of SCF2304BO or a subclass of
		// it, because the declared return type binds the override, not the method name.
		return new SCF2304BO();
	}

	public SCF2501BO getSCF2501BO() {
		return new SCF2501BO();
	}
	
	public SCF2502BO getSCF2502BO() {
		return new SCF2502BO();
	}
	
	public SCF2503BO getSCF2503BO() {
		return new SCF2503BO();
	}
	
	public SCF2504BO getSCF2504BO() {
		return new SCF2504BO();
	}
	
	
	public SCF2601BO getSCF2601BO() {
		return new SCF2601BO();
	}
	
	public SCF2602BO getSCF2602BO() {
		return new SCF2602BO();
	}
	
	public SCF3001BO getSCF3001BO() {
		// SCF3001BO and SCF3001P1BO are built by neighboring but independent getters; a caller
		// needing both calls both.
		return new SCF3001BO();
	}
	
	public SCF3001P1BO getSCF3001P1BO() {
		return new SCF3001P1BO();
	}
	
	
	public SCF3002BO getSCF3002BO() {
		return new SCF3002BO();
	}

	public SCF3003BO getSCF3003BO() {
		return new SCF3003BO();
	}

	public SCF3010BO getSCF3010BO() {
		return new SCF3010BO();
	}

	public SCF3101BO getSCF3101BO() {
		return new SCF3101BO();
	}
	
	public SCF3201BO getSCF3201BO() {
		// SCF3201BO and SCF3201P1BO, like other base and P pairs, share nothing through the
		// factory.
		return new SCF3201BO();
	}
	
	public SCF3201P1BO getSCF3201P1BO() {
		return new SCF3201P1BO();
	}
	
	public SCF3202BO getSCF3202BO() {
		return new SCF3202BO();
	}
	
	public SCF3203BO getSCF3203BO() {
		return new SCF3203BO();
	}

	public SCF3301BO getSCF3301BO() {
		return new SCF3301BO();
	}

	public SCF4001BO getSCF4001BO() {
		return new SCF4001BO();
	}

	public SCF4002BO getSCF4002BO() {
		return new SCF4002BO();
	}

	/**
	 * Da30BO and Da40BO are declared here among the SCF getters rather than with the other Da
	 * classes at the top of the block; they come from the same sam.business.scf package and are
	 * built the same way.
	 */
	public Da30BO getDa30BO() {
		return new Da30BO();
	}

	public Da40BO getDa40BO() {
		return new Da40BO();
	}
	
	public SCF5001L1BO getSCF5001L1BO() {
		return new SCF5001L1BO();
	}

	public SCF5010BO getSCF5010BO() {
		return new SCF5010BO();
	}
	
	public SCF5011BO getSCF5011BO() {
		return new SCF5011BO();
	}
	
	public SCF5012BO getSCF5012BO() {
		return new SCF5012BO();
	}
	
	public SCF5013BO getSCF5013BO() {
		return new SCF5013BO();
	}
	
	public SCF5014BO getSCF5014BO() {
		return new SCF5014BO();
	}
	
	public SCF5015BO getSCF5015BO() {
		return new SCF5015BO();
	}
	
	public SCF5050BO getSCF5050BO() {
		return new SCF5050BO();
	}
	
	public SCF5051BO getSCF5051BO() {
		return new SCF5051BO();
	}
	
	public SCF5052BO getSCF5052BO() {
		return new SCF5052BO();
	}
	
	public SCF5053BO getSCF5053BO() {
		return new SCF5053BO();
	}

	public SCF5054BO getSCF5054BO() {
		return new SCF5054BO();
	}
	
	public SCF5055BO getSCF5055BO() {
		return new SCF5055BO();
	}
	
	public SCF5056BO getSCF5056BO() {
		return new SCF5056BO();
	}

	public SCF6001L1BO getSCF6001L1BO() {
		return new SCF6001L1BO();
	}
	
	public SCF6002BO getSCF6002BO() {
		return new SCF6002BO();
	}

	public SCF6003BO getSCF6003BO() {
		return new SCF6003BO();
	}
	
	public SCF6010BO getSCF6010BO() {
		return new SCF6010BO();
	}

	public SCF6011BO getSCF6011BO() {
		return new SCF6011BO();
	}

	public SCF6012BO getSCF6012BO() {
		return new SCF6012BO();
	}
	
	public SCFBO getSCFBO() {
		// SCFBO closes the SCF block; its getter is as independent of the numbered SCF getters as
		// they are of each other.
		return new SCFBO();
	}

	// Business SCN
	/*----------------COMUNS-------------*/
	public Be05BO getBe05BO() {
		// Be05BO is imported from sam.business.scn, while Be25BO comes from sam.business.smr, so
		// the two-letter prefix alone does not tell which package a class is in.
		return new Be05BO();
	}

	/*----------------SCN----------------*/
	public SCN0101P1BO getSCN0101P1BO() {
		// The SCN0101 classes are imported only as P1 to P4; there is no getter for a plain
		// SCN0101BO.
		return new SCN0101P1BO();
	}

	public SCN0101P2BO getSCN0101P2BO() {
		return new SCN0101P2BO();
	}
	
	public SCN0101P3BO getSCN0101P3BO() {
		return new SCN0101P3BO();
	}
	
	public SCN0101P4BO getSCN0101P4BO() {
		return new SCN0101P4BO();
	}
	
	public SCN0202BO getSCN0202BO() {
		return new SCN0202BO();
	}
	
	public SCN0501BO getSCN0501BO() {
		return new SCN0501BO();
	}
	
	public SCN0501P1BO getSCN0501P1BO() {
		return new SCN0501P1BO();
	}
	
	public SCN0504BO getSCN0504BO() {
		return new SCN0504BO();
	}
	
	public SCN0505BO getSCN0505BO() {
		return new SCN0505BO();
	}
	
	public SCN0507BO getSCN0507BO() {
		return new SCN0507BO();
	}
	
	public SCN0508BO getSCN0508BO() {
		return new SCN0508BO();
	}
	
	public SCN0801BO getSCN0801BO() {
		return new SCN0801BO();
	}
	
	public SCN1001BO getSCN1001BO() {
		return new SCN1001BO();
	}
	
	public SCN1002BO getSCN1002BO() {
		return new SCN1002BO();
	}
	
	public SCN1003BO getSCN1003BO() {
		return new SCN1003BO();
	}
	
	public SCN1004BO getSCN1004BO() {
		return new SCN1004BO();
	}
	
	// Business SCO
	/*----------------COMUNS----------------*/
	public Dd01BO getDd01BO() {
		// Dd01BO is the only shared SCO class here; its getter works like the rest and takes
		// nothing from the SCO getters below.
		return new Dd01BO();
	}

	/*----------------SCO----------------*/
	public SCO0101L1BO getSCO0101L1BO() {
		// Opens the numbered SCO getters; any failure inside a constructor propagates from the
		// getter as it is, since none of these methods catches anything.
		return new SCO0101L1BO();
	}

	public SCO0101P1BO getSCO0101P1BO() {
		return new SCO0101P1BO();
	}

	public SCO0102BO getSCO0102BO() {
		return new SCO0102BO();
	}

	public SCO0201BO getSCO0201BO() {
		return new SCO0201BO();
	}

	public SCO0401BO getSCO0401BO() {
		return new SCO0401BO();
	}
	
	public SCO1001BO getSCO1001BO() {
		return new SCO1001BO();
	}
	
	public SCO1002BO getSCO1002BO() {
		return new SCO1002BO();
	}

	public SCO1003BO getSCO1003BO() {
		return new SCO1003BO();
	}
	
	public SCO1004BO getSCO1004BO() {
		return new SCO1004BO();
	}
	
	public SCO1005BO getSCO1005BO() {
		return new SCO1005BO();
	}

	public SCOBO getSCOBO() {
		return new SCOBO();
	}

	
	// Business SCQ

	/*----------------SCQ----------------*/
	public SCQBO getSCQBO() {
		// SCQBO comes first in the SCQ block, ahead of three numbered SCQ getters; like the others
		// it has no parameters.
		return new SCQBO();
	}
	
	public SCQ1006BO getSCQ1006BO() {
		return new SCQ1006BO();
	}

	public SCQ3002BO getSCQ3002BO() {
		return new SCQ3002BO();
	}
	
	public SCQ3003BO getSCQ3003BO() {
		return new SCQ3003BO();
	}

	// Business SCV
	
	/*----------------COMUNS----------------*/
	
	public Cb05BO getCb05BO() {
		// Cb05BO and Ea01BO both come from sam.business.scv despite prefixes unlike the SCV names;
		// the import list, not the prefix, shows which package a class belongs to.
		return new Cb05BO();
	}
	
	public Ea01BO getEa01BO() {
		return new Ea01BO();
	}
	
	public ConsistenciaAuxiliarBO getConsistenciaAuxiliarBO() {
		// ConsistenciaAuxiliarBO has no tie here to ConsistenciaBO from the kernel package; the
		// two are built by separate getters.
		return new ConsistenciaAuxiliarBO();
	}

	/*----------------SCV----------------*/

	public SCV0101L1BO getSCV0101L1BO() {
		// Opens the numbered SCV getters. Each is a direct call to new, so a debugger stepping
		// into one of them lands straight in the business class constructor.
		return new SCV0101L1BO();
	}

	public SCV0101P1BO getSCV0101P1BO() {
		return new SCV0101P1BO();
	}

	public SCV0110BO getSCV0110BO() {
		return new SCV0110BO();
	}

	public SCV0111BO getSCV0111BO() {
		return new SCV0111BO();
	}

	public SCV0115BO getSCV0115BO() {
		return new SCV0115BO();
	}

	public SCV0116BO getSCV0116BO() {
		return new SCV0116BO();
	}

	public SCV0201BO getSCV0201BO() {
		return new SCV0201BO();
	}

	public SCV0201L1BO getSCV0201L1BO() {
		return new SCV0201L1BO();
	}

	public SCV0201P1BO getSCV0201P1BO() {
		return new SCV0201P1BO();
	}

	public SCV0201P2BO getSCV0201P2BO() {
		return new SCV0201P2BO();
	}
	
	public SCV0202BO getSCV0202BO() {
		return new SCV0202BO();
	}

	public SCV0203BO getSCV0203BO() {
		return new SCV0203BO();
	}		
	
	public SCV0209BO getSCV0209BO() {
		return new SCV0209BO();
	}
	
	public SCV0210BO getSCV0210BO() {
		return new SCV0210BO();
	}

	public SCV1001BO getSCV1001BO() {
		// SCV1001BO with its L1, P1 and P2 companions makes four classes and four getters; none of
		// them builds more than its own object.
		return new SCV1001BO();
	}

	public SCV1001L1BO getSCV1001L1BO() {
		return new SCV1001L1BO();
	}

	public SCV1001P1BO getSCV1001P1BO() {
		return new SCV1001P1BO();
	}

	public SCV1001P2BO getSCV1001P2BO() {
		return new SCV1001P2BO();
	}

	public SCV1002BO getSCV1002BO() {
		return new SCV1002BO();
	}

	public SCV1010BO getSCV1010BO() {
		return new SCV1010BO();
	}

	public SCV2001BO getSCV2001BO() {
		// The SCV2001 getters follow the same base, L1, P1, P2 layout as SCV1001, again one new
		// object per call.
		return new SCV2001BO();
	}

	public SCV2001L1BO getSCV2001L1BO() {
		return new SCV2001L1BO();
	}

	public SCV2001P1BO getSCV2001P1BO() {
		return new SCV2001P1BO();
	}

	public SCV2001P2BO getSCV2001P2BO() {
		return new SCV2001P2BO();
	}

	public SCV2002BO getSCV2002BO() {
		return new SCV2002BO();
	}

	public SCV2003BO getSCV2003BO() {
		return new SCV2003BO();
	}

	public SCV2004BO getSCV2004BO() {
		return new SCV2004BO();
	}
	
	public SCV2005BO getSCV2005BO() {
		return new SCV2005BO();
	}

	public SCV2010BO getSCV2010BO() {
		return new SCV2010BO();
	}

	public SCV2011BO getSCV2011BO() {
		return new SCV2011BO();
	}

	public SCV3001P1BO getSCV3001P1BO() {
		return new SCV3001P1BO();
	}
	
	public SCV3002BO getSCV3002BO() {
		return new SCV3002BO();
	}
	
	public SCV3003BO getSCV3003BO() {
		return new SCV3003BO();
	}
	
	public SCV3004BO getSCV3004BO() {
		return new SCV3004BO();
	}
	
	public SCV3005BO getSCV3005BO() {
		return new SCV3005BO();
	}
	
	public SCV3013BO getSCV3013BO() {
		return new SCV3013BO();
	}
	
	public SCV3014BO getSCV3014BO() {
		return new SCV3014BO();
	}
	
	public SCV3015BO getSCV3015BO() {
		return new SCV3015BO();
	}

	public SCV3016BO getSCV3016BO() {
		return new SCV3016BO();
	}

	public SCV3017BO getSCV3017BO() {
		return new SCV3017BO();
	}

	public SCV3030BO getSCV3030BO() {
		// SCV3030BO and its L1 and P1 to P4 companions are six separate classes; this getter
		// builds only SCV3030BO.
		return new SCV3030BO();
	}
	
	public SCV3030L1BO getSCV3030L1BO() {
		return new SCV3030L1BO();
	}
	
	public SCV3030P1BO getSCV3030P1BO() {
		return new SCV3030P1BO();
	}

	public SCV3030P2BO getSCV3030P2BO() {
		return new SCV3030P2BO();
	}
	
	public SCV3030P3BO getSCV3030P3BO() {
		return new SCV3030P3BO();
	}
	
	public SCV3030P4BO getSCV3030P4BO() {
		return new SCV3030P4BO();
	}
	
	public SCV3040BO getSCV3040BO() {
		return new SCV3040BO();
	}
	
	public SCV5001BO getSCV5001BO() {
		return new SCV5001BO();
	}

	public SCV5002BO getSCV5002BO() {
		return new SCV5002BO();
	}

	public SCV5003BO getSCV5003BO() {
		return new SCV5003BO();
	}
	
	public SCV5004BO getSCV5004BO() {
		return new SCV5004BO();
	}
	
	public SCV5005BO getSCV5005BO() {
		return new SCV5005BO();
	}

	public SCV5006BO getSCV5006BO() {
		return new SCV5006BO();
	}

	public SCV5007BO getSCV5007BO() {
		return new SCV5007BO();
	}


	// Business FP
	public SFPBO getSFPBO() {
		// The heading says FP while the class is SFPBO from sam.business.sfp; the getter name
		// follows the class, so callers look for getSFPBO.
		return new SFPBO();
	}

	/*----------------COMUNS----------------*/
	public Fb03BO getFb03BO() {
		// Opens the shared SFP classes Fb03BO, Fb31BO and Fb42BO, each built bare by its own
		// getter.
		return new Fb03BO();
	}
	
	public Fb31BO getFb31BO() {
		return new Fb31BO();
	}
	
	public Fb42BO getFb42BO() {
		return new Fb42BO();
	}

	/*----------------SFP----------------*/

	public SFP0103P1BO getSFP0103P1BO() {
		// The SFP0103 classes are imported only as P1 and P2; no plain SFP0103BO is offered here.
		return new SFP0103P1BO();
	}

	

	public SFP0103P2BO getSFP0103P2BO() {
		return new SFP0103P2BO();
	}
	
	public SFP0105P1BO getSFP0105P1BO() {
		return new SFP0105P1BO();
	}

	public SFP0105P2BO getSFP0105P2BO() {
		return new SFP0105P2BO();
	}
	
	public SFP0201BO getSFP0201BO() {
		return new SFP0201BO();
	}
	
	public SFP0102L1BO getSFP0102L1BO() {
		// Getters in this block are not sorted (SFP0102L1BO follows SFP0201BO, and SFP0105L1BO
		// comes after SFP0105P1BO and SFP0105P2BO); a search by name is the reliable way to find
		// one.
		return new SFP0102L1BO();
	}

	public SFP0105L1BO getSFP0105L1BO() {
		return new SFP0105L1BO();
	}
	
	public SFP0203L1BO getSFP0203L1BO() {
		return new SFP0203L1BO();
	}

	public SFP0202BO getSFP0202BO() {
		return new SFP0202BO();
	}

	public SFP1001BO getSFP1001BO() {
		return new SFP1001BO();
	}

	public SFP1002BO getSFP1002BO() {
		return new SFP1002BO();
	}

	public SFP1003BO getSFP1003BO() {
		return new SFP1003BO();
	}
	
	public SFP1004BO getSFP1004BO() {
		return new SFP1004BO();
	}

	public SFP1010BO getSFP1010BO() {
		return new SFP1010BO();
	}
	
	public SFP1011BO getSFP1011BO() {
		return new SFP1011BO();
	}

	public SFP1012BO getSFP1012BO() {
		return new SFP1012BO();
	}

	public SFP1013BO getSFP1013BO() {
		return new SFP1013BO();
	}

	public SFP2001BO getSFP2001BO() {
		return new SFP2001BO();
	}

	public SFP2002BO getSFP2002BO() {
		return new SFP2002BO();
	}

	public SFP2010BO getSFP2010BO() {
		return new SFP2010BO();
	}

	public SFP2011BO getSFP2011BO() {
		return new SFP2011BO();
	}
	
	public SFP3001BO getSFP3001BO() {
		return new SFP3001BO();
	}
	
	public SFP3002BO getSFP3002BO() {
		return new SFP3002BO();
	}

	public SFP4001BO getSFP4001BO() {
		return new SFP4001BO();
	}

	public SFP4002BO getSFP4002BO() {
		return new SFP4002BO();
	}

	public SFP4003BO getSFP4003BO() {
		return new SFP4003BO();
	}

	public SFP4004BO getSFP4004BO() {
		return new SFP4004BO();
	}

	public SFP4501L1BO getSFP4501L1BO() {
		return new SFP4501L1BO();
	}

	public SFP4511BO getSFP4511BO() {
		return new SFP4511BO();
	}

	public SFP4512BO getSFP4512BO() {
		return new SFP4512BO();
	}
	
	public SFP4513BO getSFP4513BO() {
		return new SFP4513BO();
	}

	public SFP5001BO getSFP5001BO() {
		return new SFP5001BO();
	}
	
	public SFP5002BO getSFP5002BO() {
		return new SFP5002BO();
	}
	
	public SFP5003BO getSFP5003BO() {
		return new SFP5003BO();
	}

	public SFP5004BO getSFP5004BO() {
		return new SFP5004BO();
	}

	public SFP5005BO getSFP5005BO() {
		return new SFP5005BO();
	}
	public SFP5006BO getSFP5006BO() {
		return new SFP5006BO();
	}
	
	public SFP5020BO getSFP5020BO() {
		return new SFP5020BO();
	}
	
	public SFP5021BO getSFP5021BO() {
		return new SFP5021BO();
	}

	public SFP5022BO getSFP5022BO() {
		return new SFP5022BO();
	}

	public SFP5023BO getSFP5023BO() {
		return new SFP5023BO();
	}
	
	public SFP5031BO getSFP5031BO() {
		return new SFP5031BO();
	}
	
	public SFP5032BO getSFP5032BO() {
		return new SFP5032BO();
	}

	public SFP5033BO getSFP5033BO() {
		return new SFP5033BO();
	}

	public SFP5034BO getSFP5034BO() {
		return new SFP5034BO();
	}

	public SFP5036BO getSFP5036BO() {
		return new SFP5036BO();
	}
	
	public SFP5037BO getSFP5037BO() {
		return new SFP5037BO();
	}
	
	public SFP5038BO getSFP5038BO() {
		return new SFP5038BO();
	}
	
	public SFP5039BO getSFP5039BO() {
		return new SFP5039BO();
	}

	public SFP5040BO getSFP5040BO() {
		return new SFP5040BO();
	}
	
	public SFP5041BO getSFP5041BO() {
		return new SFP5041BO();
	}
	
	public SFP5060BO getSFP5060BO() {
		return new SFP5060BO();
	}
	
	public SFP5061BO getSFP5061BO() {
		return new SFP5061BO();
	}
	
	public SFP8001BO getSFP8001BO() {
		return new SFP8001BO();
	}

	public SFP8002BO getSFP8002BO() {
		return new SFP8002BO();
	}
	
	public SFP8003BO getSFP8003BO() {
		return new SFP8003BO();
	}

	public SFP9001BO getSFP9001BO() {
		return new SFP9001BO();
	}
	
	public SFP9002BO getSFP9002BO() {
		return new SFP9002BO();
	}
	
	public SFP9003BO getSFP9003BO() {
		return new SFP9003BO();
	}
	
	public SFP9004BO getSFP9004BO() {
		return new SFP9004BO();
	}
	
	public SFP9005BO getSFP9005BO() {
		return new SFP9005BO();
	}
	
	public SFP9006BO getSFP9006BO() {
		return new SFP9006BO();
	}
	
	public SFP9007BO getSFP9007BO() {
		return new SFP9007BO();
	}
	
	public SFP9008BO getSFP9008BO() {
		return new SFP9008BO();
	}
	
	public SFP9009BO getSFP9009BO() {
		return new SFP9009BO();
	}
	
	public SFP9013BO getSFP9013BO() {
		return new SFP9013BO();
	}

	public SFP9015BO getSFP9015BO() {
		return new SFP9015BO();
	}

	public SFP9016BO getSFP9016BO() {
		// Last SFP getter; each SFP class listed above has exactly one getter, and no getter here
		// returns a type shared with another getter.
		return new SFP9016BO();
	}

	// Business SGC
	/*----------------COMUNS----------------*/
	public Eb02BO getEb02BO() {
		// Opens the shared SGC getters; Eb02BO and the others are built independently of the SGC
		// module getters below.
		return new Eb02BO();
	}
	
	public Eb04BO getEb04BO() {
		return new Eb04BO();
	}

	public Eb071BO getEb071BO() {
		// Eb071BO and Eb07BO are separate classes; getEb071BO never returns an Eb07BO, nor the
		// reverse.
		return new Eb071BO();
	}
	
	public Eb07BO getEb07BO() {
		return new Eb07BO();
	}
	
	/*----------------SGC----------------*/



	public SGC0301L1BO getSGC0301L1BO() {
		// SGC0301 has five imported variants (L1, L2, P1, P2, P3) and no plain SGC0301BO; each
		// variant gets its own new object from its own getter.
		return new SGC0301L1BO();
	}
	
	public SGC0301L2BO getSGC0301L2BO() {
		return new SGC0301L2BO();
	}
	
	public SGC0301P1BO getSGC0301P1BO() {
		return new SGC0301P1BO();
	}
	
	public SGC0301P2BO getSGC0301P2BO() {
		return new SGC0301P2BO();
	}
	
	public SGC0301P3BO getSGC0301P3BO() {
		return new SGC0301P3BO();
	}
	
	public SGC0401L1BO getSGC0401L1BO() {
		return new SGC0401L1BO();
	}

	public SGC0402BO getSGC0402BO() {
		return new SGC0402BO();
	}

	public SGC0501P1BO getSGC0501P1BO() {
		return new SGC0501P1BO();
	}

	public SGC0501P3BO getSGC0501P3BO() {
		return new SGC0501P3BO();
	}
	
	public SGC0501P4BO getSGC0501P4BO() {
		return new SGC0501P4BO();
	}
	
	public SGC0502BO getSGC0502BO() {
		return new SGC0502BO();
	}
	
	public SGC0504BO getSGC0504BO() {
		return new SGC0504BO();
	}
	
	public SGC0505BO getSGC0505BO() {
		return new SGC0505BO();
	}
	
	public SGC0601BO getSGC0601BO() {
		return new SGC0601BO();
	}
	
	public SGC0602BO getSGC0602BO() {
		return new SGC0602BO();
	}
	
	public SGC0701L1BO getSGC0701L1BO() {
		return new SGC0701L1BO();
	}
	
	public SGC0701P1BO getSGC0701P1BO() {
		return new SGC0701P1BO();
	}

	public SGC1001BO getSGC1001BO() {
		return new SGC1001BO();
	}
	
	public SGC1002BO getSGC1002BO() {
		return new SGC1002BO();
	}

	public SGC1003BO getSGC1003BO() {
		return new SGC1003BO();
	}
	
	public SGC1004BO getSGC1004BO() {
		return new SGC1004BO();
	}

	public SGC1005BO getSGC1005BO() {
		return new SGC1005BO();
	}

	public SGC1006BO getSGC1006BO() {
		return new SGC1006BO();
	}

	public SGC1007BO getSGC1007BO() {
		return new SGC1007BO();
	}
	
	public SGC1008BO getSGC1008BO() {
		return new SGC1008BO();
	}
	
	public SGC1009BO getSGC1009BO() {
		return new SGC1009BO();
	}
	
	public SGC1010BO getSGC1010BO() {
		return new SGC1010BO();
	}

	public SGC1101BO getSGC1101BO() {
		return new SGC1101BO();
	}

	public SGC1102BO getSGC1102BO() {
		return new SGC1102BO();
	}

	public SGC1103BO getSGC1103BO() {
		return new SGC1103BO();
	}

	public SGC1104BO getSGC1104BO() {
		return new SGC1104BO();
	}

	public SGC1201BO getSGC1201BO() {
		return new SGC1201BO();
	}

	public SGC1202BO getSGC1202BO() {
		return new SGC1202BO();
	}

	public SGC2001BO getSGC2001BO() {
		return new SGC2001BO();
	}

	// Business SGT
	/*----------------COMUNS----------------*/
	public Ed10BO getEd10BO() {
		// Ed10BO is the only shared class of the SGT block and comes from sam.business.sgt.
		return new Ed10BO();
	}

	/*----------------SGT----------------*/

	public SGT1010BO getSGT1010BO() {
		// Opens the numbered SGT getters; as everywhere in this class, adding an SGT class needs
		// its import and a getter of its own before callers can obtain it here.
		return new SGT1010BO();
	}
	
	public SGT1011BO getSGT1011BO() {
		return new SGT1011BO();
	}

	public SGT1012BO getSGT1012BO() {
		return new SGT1012BO();
	}
	public SGT1013BO getSGT1013BO() {
		return new SGT1013BO();
	}
	
	public SGT1020BO getSGT1020BO() {
		return new SGT1020BO();
	}
	
	public SGT1510BO getSGT1510BO() {
		return new SGT1510BO();
	}

	public SGT1520BO getSGT1520BO() {
		return new SGT1520BO();
	}
	
	public SGT1531BO getSGT1531BO() {
		return new SGT1531BO();
	}
	
	public SGT1532BO getSGT1532BO() {
		return new SGT1532BO();
	}
	
	public SGT1820BO getSGT1820BO() {
		return new SGT1820BO();
	}

	public SGT2001BO getSGT2001BO() {
		return new SGT2001BO();
	}
	
	public SGT2010BO getSGT2010BO() {
		return new SGT2010BO();
	}

	public SGT2501BO getSGT2501BO() {
		return new SGT2501BO();
	}

	public SGT3001BO getSGT3001BO() {
		return new SGT3001BO();
	}
	
	public SGT3002BO getSGT3002BO() {
		return new SGT3002BO();
	}
	
	public SGT3003BO getSGT3003BO() {
		return new SGT3003BO();
	}
	
	public SGT3004BO getSGT3004BO() {
		return new SGT3004BO();
	}
	
	public SGT3005BO getSGT3005BO() {
		return new SGT3005BO();
	}
	
	public SGT3006BO getSGT3006BO() {
		return new SGT3006BO();
	}

	public SGT3201BO getSGT3201BO() {
		return new SGT3201BO();
	}
	
	public SGT3501BO getSGT3501BO() {
		return new SGT3501BO();
	}
	
	public SGT4001BO getSGT4001BO() {
		return new SGT4001BO();
	}
	
	public SGT5001BO getSGT5001BO() {
		return new SGT5001BO();
	}

	/**
	 * The SGT6001 getters list P1 before L1; order here carries no meaning, and each returns
	 * exactly the class its name states.
	 */
	public SGT6001P1BO getSGT6001P1BO() {
		return new SGT6001P1BO();
	}
	
	public SGT6001L1BO getSGT6001L1BO() {
		return new SGT6001L1BO();
	}

	public SGT6003L1BO getSGT6003L1BO() {
		return new SGT6003L1BO();
	}
	
	public SGT6003P1BO getSGT6003P1BO() {
		return new SGT6003P1BO();
	}

	/**
	 * The getter name carries L1 but the class built and returned is SGT6010BO; no SGT6010L1BO is
	 * imported, so callers needing an SGT6010BO must use getSGT6010L1BO.
	 */
	public SGT6010BO getSGT6010L1BO() {
		return new SGT6010BO();
	}
	
	public SGT6011BO getSGT6011BO() {
		return new SGT6011BO();
	}
	
	public SGT6020BO getSGT6020BO() {
		return new SGT6020BO();
	}

	public SGT7001BO getSGT7001BO() {
		return new SGT7001BO();
	}
	
	public SGT8001BO getSGT8001BO() {
		return new SGT8001BO();
	}
	
	// Business SLF
	/*----------------SLF----------------*/


	

	public SLF0101BO getSLF0101BO() {
		// The SLF block has no shared COMUNS part; every SLF class listed is built by its own
		// getter.
		return new SLF0101BO();
	}
	
	public SLF0901BO getSLF0901BO() {
		return new SLF0901BO();
	}
	
	public SLF1101BO getSLF1101BO() {
		return new SLF1101BO();
	}
	
	public SLF1102BO getSLF1102BO() {
		return new SLF1102BO();
	}
	
	public SLF1103BO getSLF1103BO() {
		return new SLF1103BO();
	}
	
	public SLF1104BO getSLF1104BO() {
		return new SLF1104BO();
	}
	
	public SLF1110BO getSLF1110BO() {
		return new SLF1110BO();
	}
	
	public SLF4001BO getSLF4001BO() {
		return new SLF4001BO();
	}
	
	public SLF4002BO getSLF4002BO() {
		return new SLF4002BO();
	}

	public SLF4003BO getSLF4003BO() {
		return new SLF4003BO();
	}

	public SLF4004BO getSLF4004BO() {
		return new SLF4004BO();
	}

	public SLF4005BO getSLF4005BO() {
		return new SLF4005BO();
	}
	
	public SLF4006BO getSLF4006BO() {
		return new SLF4006BO();
	}
	
	public SLF4007BO getSLF4007BO() {
		return new SLF4007BO();
	}
	
	public SLF4008BO getSLF4008BO() {
		return new SLF4008BO();
	}
	
	public SLF5001BO getSLF5001BO() {
		return new SLF5001BO();
	}
	
	public SLF5002BO getSLF5002BO() {
		return new SLF5002BO();
	}

	public SLF5003BO getSLF5003BO() {
		return new SLF5003BO();
	}

	public SLF5004BO getSLF5004BO() {
		return new SLF5004BO();
	}

	public SLF5010BO getSLF5010BO() {
		return new SLF5010BO();
	}

	public SLF5011BO getSLF5011BO() {
		return new SLF5011BO();
	}

	public SLF5012BO getSLF5012BO() {
		return new SLF5012BO();
	}
	
	public SLF5020BO getSLF5020BO() {
		return new SLF5020BO();
	}
	

	// Business SMR
	/*----------------COMUNS----------------*/
	public Be25BO getBe25BO() {
		// Be25BO, from sam.business.smr, is the shared class of the SMR block.
		return new Be25BO();
	}

	/*----------------SMR----------------*/


	public SMR0101L1BO getSMR0101L1BO() {
		// SMR0501L1BO is listed right after SMR0101L1BO, ahead of the 02xx getters; order has no
		// effect.
		return new SMR0101L1BO();
	}

	public SMR0501L1BO getSMR0501L1BO() {
		return new SMR0501L1BO();
	}

	public SMR0202BO getSMR0202BO() {
		return new SMR0202BO();
	}
	
	public SMR0203BO getSMR0203BO() {
		return new SMR0203BO();
	}
	
	public SMR0302BO getSMR0302BO() {
		return new SMR0302BO();
	}
	
	public SMR0303BO getSMR0303BO() {
		return new SMR0303BO();
	}
	
	public SMR0304BO getSMR0304BO() {
		return new SMR0304BO();
	}
	
	public SMR0402BO getSMR0402BO() {
		return new SMR0402BO();
	}
	
	public SMR0403BO getSMR0403BO() {
		return new SMR0403BO();
	}

	public SMR1001L1BO getSMR1001L1BO() {
		return new SMR1001L1BO();
	}
	
	public SMR1001P1BO getSMR1001P1BO() {
		return new SMR1001P1BO();
	}
	
	public SMR2001L1BO getSMR2001L1BO() {
		return new SMR2001L1BO();
	}
	
	public SMR2002BO getSMR2002BO() {
		return new SMR2002BO();
	}

	public SMR2003BO getSMR2003BO() {
		return new SMR2003BO();
	}
	
	public SMR2004BO getSMR2004BO() {
		return new SMR2004BO();
	}
	
	public SMR2007BO getSMR2007BO() {
		return new SMR2007BO();
	}

	public SMR2008BO getSMR2008BO() {
		return new SMR2008BO();
	}
	
	public SMR2009BO getSMR2009BO() {
		return new SMR2009BO();
	}
	
	public SMR2010BO getSMR2010BO() {
		return new SMR2010BO();
	}
	
	public SMR2011BO getSMR2011BO() {
		// SMR2011BO and SMR2011L1BO are distinct classes; this getter builds the base class only.
		return new SMR2011BO();
	}
	
	public SMR2011L1BO getSMR2011L1BO() {
		return new SMR2011L1BO();
	}
	
	public SMR2012BO getSMR2012BO() {
		return new SMR2012BO();
	}
	
	public SMR2013BO getSMR2013BO() {
		return new SMR2013BO();
	}

	public SMR2014BO getSMR2014BO() {
		return new SMR2014BO();
	}
	
	public SMR5001BO getSMR5001BO() {
		return new SMR5001BO();
	}
	
	public SMR5002BO getSMR5002BO() {
		return new SMR5002BO();
	}
	
	public SMR5003BO getSMR5003BO() {
		return new SMR5003BO();
	}

	public SMR5010BO getSMR5010BO() {
		return new SMR5010BO();
	}

	public SMR5011BO getSMR5011BO() {
		return new SMR5011BO();
	}

	public SMR5020BO getSMR5020BO() {
		return new SMR5020BO();
	}
	
	public SMR5021BO getSMR5021BO() {
		return new SMR5021BO();
	}

	public SMR5022BO getSMR5022BO() {
		return new SMR5022BO();
	}
	// Business SPC
	/*----------------SPC----------------*/


	public SPC0101L1BO getSPC0101L1BO() {
		// Opens the SPC getters; the block has no COMUNS part, and every class is built by a plain
		// constructor call.
		return new SPC0101L1BO();
	}
	
	public SPC0201BO getSPC0201BO() {
		return new SPC0201BO();
	}
	
	public SPC0202BO getSPC0202BO() {
		return new SPC0202BO();
	}
	
	public SPC0301BO getSPC0301BO() {
		return new SPC0301BO();
	}
	
	public SPC0501BO getSPC0501BO() {
		return new SPC0501BO();
	}
	
	public SPC0601BO getSPC0601BO() {
		return new SPC0601BO();
	}

	public SPC5001BO getSPC5001BO() {
		return new SPC5001BO();
	}

	public SPC5002BO getSPC5002BO() {
		return new SPC5002BO();
	}
	
	public SPC6001BO getSPC6001BO() {
		return new SPC6001BO();
	}
	
	public SPC6002BO getSPC6002BO() {
		return new SPC6002BO();
	}
	
	public SPC6020BO getSPC6020BO() {
		return new SPC6020BO();
	}

	// Business SPP
	/*----------------SPP----------------*/
	

	public SPPBO getSPPBO() {
		// SPPBO opens the SPP block; it is unrelated here to the numbered SPP objects built below.
		return new SPPBO();
	}
	
	public Ba15BO getBa15BO() {
		// Ba15BO is imported from sam.business.spp and placed inside the SPP block with no COMUNS
		// heading of its own; it is built like every other getter here.
		return new Ba15BO();
	}
	
	public SPP0101BO getSPP0101BO() {
		// SPP0101BO has getters for variants P2, P4, P5 and P6; no P1 or P3 class for SPP0101 is
		// imported, so this factory cannot build one.
		return new SPP0101BO();
	}

	public SPP0101P2BO getSPP0101P2BO() {
		return new SPP0101P2BO();
	}
	
	public SPP0101P4BO getSPP0101P4BO() {
		return new SPP0101P4BO();
	}

	public SPP0101P5BO getSPP0101P5BO() {
		return new SPP0101P5BO();
	}
	
	public SPP0101P6BO getSPP0101P6BO() {
		return new SPP0101P6BO();
	}
	
	public SPP0102BO getSPP0102BO() {
		return new SPP0102BO();
	}
	
	public SPP0103BO getSPP0103BO() {
		return new SPP0103BO();
	}

	public SPP0104BO getSPP0104BO() {
		return new SPP0104BO();
	}

	public SPP0120BO getSPP0120BO() {
		return new SPP0120BO();
	}

	public SPP0201BO getSPP0201BO() {
		// SPP0201BO and its P1 to P5 variants are six classes with six getters; none of them
		// triggers the construction of another.
		return new SPP0201BO();
	}

	public SPP0201P1BO getSPP0201P1BO() {
		return new SPP0201P1BO();
	}

	public SPP0201P2BO getSPP0201P2BO() {
		return new SPP0201P2BO();
	}	
	
	public SPP0201P3BO getSPP0201P3BO() {
		return new SPP0201P3BO();
	}
	
	public SPP0201P4BO getSPP0201P4BO() {
		return new SPP0201P4BO();
	}
	
	public SPP0201P5BO getSPP0201P5BO() {
		return new SPP0201P5BO();
	}
	
	public SPP0202BO getSPP0202BO() {
		return new SPP0202BO();
	}
	
	public SPP0203BO getSPP0203BO() {
		return new SPP0203BO();
	}
	
	public SPP0204BO getSPP0204BO() {
		return new SPP0204BO();
	}

	public SPP0205BO getSPP0205BO() {
		return new SPP0205BO();
	}
	
	public SPP0220BO getSPP0220BO() {
		return new SPP0220BO();
	}
	public SPP0221BO getSPP0221BO() {
		return new SPP0221BO();
	}

	public SPP0222BO getSPP0222BO() {
		return new SPP0222BO();
	}
	
	public SPP0223BO getSPP0223BO() {
		return new SPP0223BO();
	}
	
	public SPP0224BO getSPP0224BO() {
		return new SPP0224BO();
	}

	public SPP0301BO getSPP0301BO() {
		return new SPP0301BO();
	}

	public SPP0302BO getSPP0302BO() {
		return new SPP0302BO();
	}

	public SPP0303BO getSPP0303BO() {
		return new SPP0303BO();
	}
	
	public SPP0304BO getSPP0304BO() {
		return new SPP0304BO();
	}
	
	public SPP0305BO getSPP0305BO() {
		return new SPP0305BO();
	}
	
	public SPP0320BO getSPP0320BO() {
		return new SPP0320BO();
	}

	public SPP0321BO getSPP0321BO() {
		return new SPP0321BO();
	}
	
	public SPP0322BO getSPP0322BO() {
		return new SPP0322BO();
	}
	
	public SPP0325BO getSPP0325BO() {
		return new SPP0325BO();
	}

	public SPP0401BO getSPP0401BO() {
		return new SPP0401BO();
	}
	
	public SPP0401L1BO getSPP0401L1BO() {
		return new SPP0401L1BO();
	}
	
	public SPP0501BO getSPP0501BO() {
		return new SPP0501BO();
	}
	
	public SPP0502BO getSPP0502BO() {
		return new SPP0502BO();
	}
	
	public SPP0504BO getSPP0504BO() {
		return new SPP0504BO();
	}
	
	public SPP0510BO getSPP0510BO() {
		return new SPP0510BO();
	}
	
	public SPP0601BO getSPP0601BO() {
		return new SPP0601BO();
	}
	
	public SPP0602BO getSPP0602BO() {
		return new SPP0602BO();
	}
	public SPP0610BO getSPP0610BO() {
		return new SPP0610BO();
	}
	
	public SPP0615BO getSPP0615BO() {
		return new SPP0615BO();
	}
	
	public SPP0701BO getSPP0701BO() {
		return new SPP0701BO();
	}
	
	public SPP0702BO getSPP0702BO() {
		return new SPP0702BO();
	}
	
	public SPP0703BO getSPP0703BO() {
		return new SPP0703BO();
	}
	

	public SPP0704BO getSPP0704BO() {
		return new SPP0704BO();
	}
	public SPP0705BO getSPP0705BO() {
		return new SPP0705BO();
	}
	public SPP0706BO getSPP0706BO() {
		return new SPP0706BO();
	}


	public SPP0709BO getSPP0709BO() {
		return new SPP0709BO();
	}
	
	public SPP0710BO getSPP0710BO() {
		return new SPP0710BO();
	}
	
	public SPP0711BO getSPP0711BO() {
		return new SPP0711BO();
	}
	public SPP0715BO getSPP0715BO() {
		return new SPP0715BO();
	}

	
	// Business SPV
	/*----------------SPV----------------*/
	
	public SPVBO getSPVBO() {
		// SPVBO opens the SPV block; like SPPBO it takes nothing from the getters around it.
		return new SPVBO();
	}
	
	public SPV0201BO getSPV0201BO() {
		return new SPV0201BO();
	}
	
	public SPV0201P5BO getSPV0201P5BO() {
		return new SPV0201P5BO();
	}
	
	public SPV0201P8BO getSPV0201P8BO() {
		return new SPV0201P8BO();
	}
	
	public SPV0203BO getSPV0203BO() {
		return new SPV0203BO();
	}
	
	/**
	 * SPV0202P1P2BO and SPV0202P1P3BO are built by separate getters; as with CGS0505P1P1BO, a
	 * double P in the name is still one class with one no-argument constructor.
	 */
	public SPV0202P1P2BO getSPV0202P1P2BO() {
		return new SPV0202P1P2BO();
	}
	
	public SPV0202P1P3BO getSPV0202P1P3BO() {
		return new SPV0202P1P3BO();
	}
	
	public SPV0202P3BO getSPV0202P3BO() {
		return new SPV0202P3BO();
	}
	
	public SPV0230BO getSPV0230BO() {
		return new SPV0230BO();
	}
	
	public SPV0230L1BO getSPV0230L1BO() {
		return new SPV0230L1BO();
	}
	
	public SPV0301BO getSPV0301BO() {
		return new SPV0301BO();
	}
	
	public SPV0310BO getSPV0310BO() {
		return new SPV0310BO();
	}

	public SPV0311BO getSPV0311BO() {
		return new SPV0311BO();
	}
	
	public SPV0312BO getSPV0312BO() {
		return new SPV0312BO();
	}
	
	public SPV0313BO getSPV0313BO() {
		return new SPV0313BO();
	}
	
	public SPV0350BO getSPV0350BO() {
		return new SPV0350BO();
	}
	
	public SPV0401BO getSPV0401BO() {
		return new SPV0401BO();
	}
	
	public SPV0402BO getSPV0402BO() {
		return new SPV0402BO();
	}
	
	public SPV0501L1BO getSPV0501L1BO() {
		return new SPV0501L1BO();
	}
	// Business SRF
	/*----------------COMUNS----------------*/
	public Ea10BO getEa10BO() {
		// Ea10BO and Ea30BO come from sam.business.srf, while Ea01BO comes from sam.business.scv;
		// similar prefixes span packages.
		return new Ea10BO();
	}
	
	public Ea30BO getEa30BO() {
		return new Ea30BO();
	}

	/*----------------SRF----------------*/


	public SRF0102BO getSRF0102BO() {
		// SRF0102BO and its P1 to P3 variants open the numbered SRF getters; each call builds only
		// the named class.
		return new SRF0102BO();
	}

	public SRF0102P1BO getSRF0102P1BO() {
		return new SRF0102P1BO();
	}

	public SRF0102P2BO getSRF0102P2BO() {
		return new SRF0102P2BO();
	}

	public SRF0102P3BO getSRF0102P3BO() {
		return new SRF0102P3BO();
	}

	public SRF0103BO getSRF0103BO() {
		return new SRF0103BO();
	}

	public SRF0302BO getSRF0302BO() {
		return new SRF0302BO();
	}

	public SRF0401BO getSRF0401BO() {
		return new SRF0401BO();
	}

	public SRF0402L1BO getSRF0402L1BO() {
		return new SRF0402L1BO();
	}

	public SRF0403BO getSRF0403BO() {
		return new SRF0403BO();
	}

	public SRF0404BO getSRF0404BO() {
		return new SRF0404BO();
	}

	public SRF0405BO getSRF0405BO() {
		return new SRF0405BO();
	}

	/**
	 * The SRF0201 getters appear after the SRF04xx ones; as elsewhere, order is textual only.
	 */
	public SRF0201P2BO getSRF0201P2BO() {
		return new SRF0201P2BO();
	}
	public SRF0201P4BO getSRF0201P4BO() {
		return new SRF0201P4BO();
	}

 	public SRF0201P4P1BO getSRF0201P4P1BO() {
		return new SRF0201P4P1BO();
	}

	public SRF0201P4P2BO getSRF0201P4P2BO() {
		return new SRF0201P4P2BO();
	}
	
	public SRF0201P8BO getSRF0201P8BO() {
		return new SRF0201P8BO();
	}

	public SRF0202BO getSRF0202BO() {
		return new SRF0202BO();
	}

	public SRF0203BO getSRF0203BO() {
		return new SRF0203BO();
	}

	public SRF0204BO getSRF0204BO() {
		return new SRF0204BO();
	}

	/**
	 * The getter name ends in _2G, yet the object built and returned is an SRF0204P2BO, a class
	 * with no suffix; callers needing an SRF0204P2BO must use getSRF0204P2BO_2G.
	 */
	public SRF0204P2BO getSRF0204P2BO_2G() {
		return new SRF0204P2BO();
	}

	/**
	 * SRF0205BO_3G and SRF0205BO_4G are two distinct imported classes with underscores in their
	 * names; each has its own getter, and asking for one never yields the other.
	 */
	public SRF0205BO_3G getSRF0205BO_3G() {
		return new SRF0205BO_3G();
	}
	
	public SRF0205BO_4G getSRF0205BO_4G() {
		return new SRF0205BO_4G();
	}

	public SRF0206BO getSRF0206BO() {
		return new SRF0206BO();
	}

	public SRF0208BO getSRF0208BO() {
		return new SRF0208BO();
	}
	
	public SRF0209BO getSRF0209BO() {
		return new SRF0209BO();
	}

	public SRF0210BO getSRF0210BO() {
		return new SRF0210BO();
	}

	public SRF0211BO getSRF0211BO() {
		return new SRF0211BO();
	}
	
	public SRF0213BO getSRF0213BO() {
		return new SRF0213BO();
	}
	
	public SRF0220BO getSRF0220BO() {
		return new SRF0220BO();
	}
	
	public SRF0250BO getSRF0250BO() {
		return new SRF0250BO();
	}
	
	public SRF0290BO getSRF0290BO() {
		return new SRF0290BO();
	}
	public SRF1501BO getSRF1501BO() {
		// SRF1501BO and its L1 and P1 variants are three classes, each reached only through its
		// own getter.
		return new SRF1501BO();
	}
	
	public SRF1501L1BO getSRF1501L1BO() {
		return new SRF1501L1BO();
	}
	
	public SRF1501P1BO getSRF1501P1BO() {
		return new SRF1501P1BO();
	}
	
	public SRF1503BO getSRF1503BO() {
		return new SRF1503BO();
	}
	
	public SRF1504BO getSRF1504BO() {
		return new SRF1504BO();
	}
	
	public SRF1505BO getSRF1505BO() {
		return new SRF1505BO();
	}
	public SRF1510BO getSRF1510BO() {
		return new SRF1510BO();
	}

	public SRF1605BO getSRF1605BO() {
		return new SRF1605BO();
	}
	
	public SRF1610BO getSRF1610BO() {
		return new SRF1610BO();
	}
	
	public SRF1611BO getSRF1611BO() {
		return new SRF1611BO();
	}
	
	public SRF1612BO getSRF1612BO() {
		return new SRF1612BO();
	}
	
	public SRF1620BO getSRF1620BO() {
		return new SRF1620BO();
	}
	
	public SRF2001BO getSRF2001BO() {
		return new SRF2001BO();
	}


	
	public SRF2501BO getSRF2501BO() {
		return new SRF2501BO();
	}

	public SRF2502BO getSRF2502BO() {
		return new SRF2502BO();
	}
	
	public SRF2503BO getSRF2503BO() {
		return new SRF2503BO();
	}
	
	public SRF3001BO getSRF3001BO() {
		return new SRF3001BO();
	}

	public SRF8001BO getSRF8001BO() {
		// Opens the long SRF8xxx runs; each entry is a separate class with a separate getter, so
		// the list grows by one method per class.
		return new SRF8001BO();
	}
	
	public SRF8002BO getSRF8002BO() {
		return new SRF8002BO();
	}
	
	public SRF8003BO getSRF8003BO() {
		return new SRF8003BO();
	}
	
	public SRF8004BO getSRF8004BO() {
		return new SRF8004BO();
	}
	
	public SRF8005BO getSRF8005BO() {
		return new SRF8005BO();
	}
	
	public SRF8006BO getSRF8006BO() {
		return new SRF8006BO();
	}

	public SRF8007BO getSRF8007BO() {
		return new SRF8007BO();
	}
	
	public SRF8008BO getSRF8008BO() {
		return new SRF8008BO();
	}
	
	public SRF8009BO getSRF8009BO() {
		return new SRF8009BO();
	}
	
	public SRF8010BO getSRF8010BO() {
		return new SRF8010BO();
	}
	
	public SRF8011BO getSRF8011BO() {
		return new SRF8011BO();
	}
	
	public SRF8012BO getSRF8012BO() {
		return new SRF8012BO();
	}
	
	public SRF8013BO getSRF8013BO() {
		return new SRF8013BO();
	}
	
	public SRF8014BO getSRF8014BO() {
		return new SRF8014BO();
	}
	
	public SRF8015BO getSRF8015BO() {
		return new SRF8015BO();
	}
	
	public SRF8016BO getSRF8016BO() {
		return new SRF8016BO();
	}
	
	public SRF8017BO getSRF8017BO() {
		return new SRF8017BO();
	}
	
	
	public SRF8101BO getSRF8101BO() {
		return new SRF8101BO();
	}
	
	public SRF8102BO getSRF8102BO() {
		return new SRF8102BO();
	}
	
	public SRF8103BO getSRF8103BO() {
		return new SRF8103BO();
	}
	
	public SRF8104BO getSRF8104BO() {
		return new SRF8104BO();
	}
	
	public SRF8105BO getSRF8105BO() {
		return new SRF8105BO();
	}
	
	public SRF8106BO getSRF8106BO() {
		return new SRF8106BO();
	}

	public SRF8107BO getSRF8107BO() {
		return new SRF8107BO();
	}
	
	public SRF8108BO getSRF8108BO() {
		return new SRF8108BO();
	}
	
	public SRF8109BO getSRF8109BO() {
		return new SRF8109BO();
	}
	
	public SRF8110BO getSRF8110BO() {
		return new SRF8110BO();
	}
	
	public SRF8111BO getSRF8111BO() {
		return new SRF8111BO();
	}

	public SRF8201BO getSRF8201BO() {
		return new SRF8201BO();
	}

	public SRF8202BO getSRF8202BO() {
		return new SRF8202BO();
	}

	public SRF8203BO getSRF8203BO() {
		return new SRF8203BO();
	}
	
	public SRF8204BO getSRF8204BO() {
		return new SRF8204BO();
	}
	
	public SRF8205BO getSRF8205BO() {
		return new SRF8205BO();
	}
	
	public SRF8206BO getSRF8206BO() {
		return new SRF8206BO();
	}
	
	public SRF8207BO getSRF8207BO() {
		return new SRF8207BO();
	}
	
	public SRF8208BO getSRF8208BO() {
		return new SRF8208BO();
	}
	
	public SRF8301BO getSRF8301BO() {
		return new SRF8301BO();
	}

	public SRF8302BO getSRF8302BO() {
		return new SRF8302BO();
	}

	public SRF8303BO getSRF8303BO() {
		return new SRF8303BO();
	}

	public SRF8501BO getSRF8501BO() {
		return new SRF8501BO();
	}
	
	public SRF8502BO getSRF8502BO() {
		return new SRF8502BO();
	}
	
	public SRF8503BO getSRF8503BO() {
		return new SRF8503BO();
	}

	public SRF8504BO getSRF8504BO() {
		return new SRF8504BO();
	}

	public SRF8505BO getSRF8505BO() {
		return new SRF8505BO();
	}
	
	public SRF8506BO getSRF8506BO() {
		return new SRF8506BO();
	}

	public SRF8507BO getSRF8507BO() {
		return new SRF8507BO();
	}
	
	public SRF8508BO getSRF8508BO() {
		return new SRF8508BO();
	}

	public SRF8509BO getSRF8509BO() {
		return new SRF8509BO();
	}

	public SRF8510BO getSRF8510BO() {
		return new SRF8510BO();
	}

	public SRF8511BO getSRF8511BO() {
		return new SRF8511BO();
	}

	public SRF8512BO getSRF8512BO() {
		return new SRF8512BO();
	}
	
	public SRFBO getSRFBO() {
		// SRFBO closes the SRF block and, like the other base-named getters, builds a new object
		// on each call.
		return new SRFBO();
	}

	// Business SGE
	/*----------------COMUNS----------------*/
	public Ga10BO getGa10BO(){
		// Ga10BO is the shared class of the SGE block, imported from sam.business.sge.
		return new Ga10BO();
	}
	
	/*----------------sge----------------*/
	
	public SGE1006BO getSGE1006BO(){
		// Opens the numbered SGE getters; each has no parameters and returns a new object.
		return new SGE1006BO();
	}
	
	public SGE1050BO getSGE1050BO(){
		return new SGE1050BO();
	}
	
	public SGE1051BO getSGE1051BO(){
		return new SGE1051BO();
	}
	
	public SGE1052BO getSGE1052BO(){
		return new SGE1052BO();
	}

	/*----------------SRH----------------*/
	
	
	public SRH1001BO getSRH1001BO(){
		// The SRH getters follow under an SRH heading with no Business line of their own; they are
		// built the same way, from sam.business.srh classes.
		return new SRH1001BO();
	}
	
	public SRH1001P1BO getSRH1001P1BO(){
		return new SRH1001P1BO();
	}
	
	public SRH0110L1BO getSRH0110L1BO(){
		return new SRH0110L1BO();
	}
	
	public SRH0120BO getSRH0120BO() {
		return new SRH0120BO();
	}
	
	public SRH2002P1BO getSRH2002P1BO(){
		// The SRH2002 getters run P1, P2 and then L1, and the SRH2502 getters below follow the
		// same order; order carries no meaning.
		return new SRH2002P1BO();
	}

	public SRH2002P2BO getSRH2002P2BO(){
		return new SRH2002P2BO();
	}
	
	public SRH2002L1BO getSRH2002L1BO() {
		return new SRH2002L1BO();
	}
	
	public SRH2501L1BO getSRH2501L1BO() {
		return new SRH2501L1BO();
	}
	
	public SRH2502P1BO getSRH2502P1BO(){
		return new SRH2502P1BO();
	}
	
	public SRH2502P2BO getSRH2502P2BO(){
		return new SRH2502P2BO();
	}
	
	public SRH2502L1BO getSRH2502L1BO(){
		return new SRH2502L1BO();
	}
	
	public SRH2050BO getSRH2050BO() {
		return new SRH2050BO();
	}
	
	public SRH2550BO getSRH2550BO() {
		return new SRH2550BO();
	}
	
	public SRH2551BO getSRH2551BO() {
		return new SRH2551BO();
	}
	
	public SRH3020BO getSRH3020BO() {
		return new SRH3020BO();
	}
	
	public SRH3021BO getSRH3021BO() {
		return new SRH3021BO();
	}

	public SRH3022BO getSRH3022BO() {
		return new SRH3022BO();
	}
	
	public SRH3050BO getSRH3050BO() {
		return new SRH3050BO();
	}
	public SRH8001BO getSRH8001BO() {
		return new SRH8001BO();
	}

	/**
	 * Unlike every other getter, this one builds nothing itself: it hands its eight arguments, in
	 * the same order, to the static SAT.getInstance and returns that result unchanged. How SAT
	 * creates or reuses objects is decided inside SAT, so the new-object-per-call rule of this
	 * class does not apply here; this method keeps no reference either way.
	 */
	public SAT getSAT(String param1, String param2, String param3, Integer param4, String param5, Integer param6, String param7, String param8){
		// All eight values pass through by position. Six are Strings, so swapping two of them
		// still compiles; the compiler checks only types. For example getSAT("a", "b", "c", 1,
		// "d", 2, "e", "f") autoboxes 1 and 2 to Integer for param4 and param6, and a null Integer
		// passes through here without being unboxed.
		return SAT.getInstance(param1, param2, param3, param4, param5, param6, param7, param8);
	}
	
	/**
	 * Java picks between the two getSAT overloads by argument count: a call with eight arguments
	 * reaches the other overload, a call with ten reaches this one, and a call with nine matches
	 * neither and does not compile.
	 */
	public SAT getSAT(String param1, String param2, String param3, Integer param4, String param5, Integer param6, String param7, String param8, String param9, String path10){
		// Passes param1 to param9 and then path10 in order to the ten-argument SAT.getInstance;
		// the last parameter is named differently from the others but travels exactly like them,
		// in the tenth position.
		return SAT.getInstance(param1, param2, param3, param4, param5, param6, param7, param8, param9, path10);
	}
}
